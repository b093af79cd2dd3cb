package com.telsaren.lib.base.view.viewbinding

import androidx.viewbinding.ViewBinding

class FragmentBinding<V : ViewBinding> : ActivityBinding<V>(), FragmentViewBinding<V>
