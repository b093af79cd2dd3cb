package com.lantelio.ruiliao.main.fragment

import io.flutter.embedding.android.FlutterFragment

/**
 * Hosts Flutter content through FlutterFragment without overriding any of its behavior.
 */
class RASportFragment : FlutterFragment() {


}
