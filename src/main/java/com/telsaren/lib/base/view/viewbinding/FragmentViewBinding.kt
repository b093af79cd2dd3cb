package com.telsaren.lib.base.view.viewbinding

import androidx.viewbinding.ViewBinding

interface FragmentViewBinding<V : ViewBinding> : ActivityViewBinding<V>
