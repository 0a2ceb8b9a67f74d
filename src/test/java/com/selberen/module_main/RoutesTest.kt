/*
 * Scans the main sources for quoted literals shaped like "/group/Name", drops the /api/ ones, and
 * asks ARouter's generated route table, reached by reflection, for each path's class. The paths it
 * cannot resolve must equal one exact list.
 */
package com.selberen.module_main

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

/** Every ARouter path the app's code names resolves through the route table, but the two the first commit doesn't hold. */
class RoutesTest {

    @Test
    fun everyPathTheCodeNamesHasItsClass() {
        // The pattern needs a leading slash, a group of lowercase letters and underscores, and a
        // single name segment. "/home/ImageActivity" matches, and "/api/..." literals are dropped
        // below. The sorted set removes duplicates and sorts the paths, so the final list is
        // alphabetical.
        val named = File("src/main/java").walkTopDown().filter { it.isFile && (it.name.endsWith(".kt") || it.name.endsWith(".java")) }
            .flatMap { Regex("\"(/[a-z_]+/[A-Za-z0-9_]+)\"").findAll(it.readText()).map { m -> m.groupValues[1] } }
            .filter { !it.startsWith("/api/") }.toSortedSet()
        val table = Class.forName("com.alibaba.android.arouter.core.RouteTable")
        val instance = table.getField("INSTANCE").get(null)
        // The table is loaded with the test's class loader before any find call.
        table.methods.first { it.name.startsWith("load") }.invoke(instance, javaClass.classLoader)
        val find = table.methods.first { it.name.startsWith("find") }
        val unresolved = named.filter { find.invoke(instance, it) == null }
        // The check fails both when a new path has no route and when one of these two gains a
        // route.
        assertEquals(listOf("/home/ImageActivity", "/vip/VipRechargeActivity"), unresolved)
    }
}
