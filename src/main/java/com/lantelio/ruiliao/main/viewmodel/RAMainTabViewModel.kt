/*
 * Extends BaseViewModel without adding any state or methods of its own.
 */
package com.lantelio.ruiliao.main.viewmodel

import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel

class RAMainTabViewModel :BaseViewModel()
{
}
