/*
 * A plain fragment whose onCreate only calls the superclass, adding no behavior of its own.
 */
package com.lantelio.ruiliao.main.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

class RAHealthFragment : Fragment(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
