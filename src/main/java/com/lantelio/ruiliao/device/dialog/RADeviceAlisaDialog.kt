/*
 * A bottom-anchored dialog that collects a nickname and a main-device flag for a Bluetooth device,
 * then sends them with the device name and MAC address to the bracelet-binding request. The dialog
 * is its own coroutine scope on the main dispatcher, parented by a Job that dismiss cancels, so
 * closing the dialog stops any request still in flight. When the request succeeds, the returned
 * bracelet_id goes to the registered listener and the dialog closes.
 */
package com.lantelio.ruiliao.device.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import com.benshanyang.toolslibrary.base.BaseDialog
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogRaDeviceAlisaBinding
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class RADeviceAlisaDialog(context: Context,val device:BLEDevice) : BaseDialog(context, R.style.AlphaBaseDialogTheme),CoroutineScope {

    var name = ""
    var isCheck = false
    /**
     * Parent of every request coroutine; it is never recreated, so once cancelled, later launches
     * on this instance are cancelled at once.
     */
    private lateinit var job: Job
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogRaDeviceAlisaBinding.inflate(layoutInflater) }
    private var clickListener: OnClickListener? = null


    fun setOnClickListener(clickListener: OnClickListener): RADeviceAlisaDialog {
        this.clickListener = clickListener
        return this
    }

    interface OnClickListener {
        fun onConfirm(device: BLEDevice,bracelet_id:Int)
    }
    /**
     * Read on each launch, so requests run on the main thread under the current job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main+job
    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // Assigned before initListener, so job is set before any click can launch a request that
        // reads coroutineContext.
        job = Job()
        initListener()
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun dismiss() {
        // Cancels before closing, so a pending bindBracelet collection stops and does not call the
        // listener after the dialog is gone.
        cancelJob()
        super.dismiss()
    }

    fun cancelJob(){
        job.cancel()
    }
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    private fun initListener(){
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                name = editable.toString()
            }
        })
        binding.cbMain.setOnCheckedChangeListener { _, checked ->
            isCheck = checked
        }
        binding.clOk.setOnClickListener {
            // Only an empty name is rejected; a name of spaces alone passes this check.
            if (name.isEmpty()){
                ToastUtil.showToastCenter(context.getString(R.string.shu_ru_she_bie_bie_ming))
                return@setOnClickListener
            }
            launch{
                val params = HashMap<String, String>()
                params["name"] = device.mDeviceName
                params["mac"] = device.mDeviceAddress
                params["nickname"] = name
                // The checkbox state maps to "1" when checked and "0" otherwise.
                params["is_main"] = if (isCheck) "1" else "0"
                RequestHeaderUtils.getRequestHeader(params)
                val dataRepository: DataRepositorySource = DataRepository()
                // collectLatest drops handling of an older emission when a newer one arrives.
                dataRepository.bindBracelet(params).collectLatest { resource ->
                    resource.launch(
                        success = { bean ->
                            bean?.bracelet_id?.let { braceletId -> clickListener?.onConfirm(device, braceletId) }
                            dismiss()
                        },
                        failure = { msg, _ ->
                                ToastUtil.showToastCenter(msg?:"")
                        })
                }
            }

        }
    }
}
