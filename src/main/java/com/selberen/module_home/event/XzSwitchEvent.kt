/*
 * Event carrying an xz value with its name and date string.
 */
package com.selberen.module_home.event

class XzSwitchEvent(val xz: String, val xzName: String, val xzDate: String)
