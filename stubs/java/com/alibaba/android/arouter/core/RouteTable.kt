/*
 * Stand-in for ARouter's route registry (com.alibaba:arouter-api, LogisticsCenter plus the
 * ARouter$$Group classes that arouter-compiler generates). The real runtime finds those generated
 * classes by scanning the APK's dex files, which can't run under Robolectric. This one reads the
 * @Route annotations (com.alibaba:arouter-annotation) straight from the app's class files on the
 * class path instead. @Route has CLASS retention, so reflection can't see it: the class files are
 * read as bytes and their RuntimeInvisibleAnnotations attribute is parsed.
 */
package com.alibaba.android.arouter.core

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.net.JarURLConnection

/**
 * Path-to-class table of every class under [PACKAGE_ROOT] that carries @Route.
 */
internal object RouteTable {

    /** Only the app's own classes are scanned. */
    private const val PACKAGE_ROOT = "com/selberen"

    private const val ROUTE_DESCRIPTOR = "Lcom/alibaba/android/arouter/facade/annotation/Route;"

    private val ROUTE_DESCRIPTOR_BYTES = ROUTE_DESCRIPTOR.toByteArray(Charsets.UTF_8)

    private val routes = HashMap<String, Class<*>>()

    private var loaded = false

    /**
     * Builds the table once; later calls (every module's init calls ARouter.init) do nothing.
     */
    @Synchronized
    fun load(classLoader: ClassLoader) {
        if (loaded) return
        loaded = true
        for (resourceName in listClassFiles(classLoader)) {
            val bytes = classLoader.getResourceAsStream(resourceName)?.use { it.readBytes() } ?: continue
            // Most classes don't mention Route at all; only those are parsed.
            if (indexOf(bytes, ROUTE_DESCRIPTOR_BYTES) < 0) continue
            val (className, path) = readRoute(bytes) ?: continue
            routes[path] = Class.forName(className, false, classLoader)
        }
    }

    @Synchronized
    fun find(path: String): Class<*>? {
        return routes[path]
    }

    /**
     * Resource names (like "com/selberen/a/B.class") of the class files under [PACKAGE_ROOT] in
     * every class path entry, whether a directory or a jar.
     */
    private fun listClassFiles(classLoader: ClassLoader): Set<String> {
        val names = LinkedHashSet<String>()
        for (url in classLoader.getResources(PACKAGE_ROOT)) {
            when (url.protocol) {
                "file" -> {
                    val root = File(url.toURI())
                    val base = root.path.removeSuffix(PACKAGE_ROOT.replace('/', File.separatorChar))
                    root.walkTopDown()
                        .filter { it.isFile && it.name.endsWith(".class") }
                        .forEach {
                            names.add(it.path.removePrefix(base).replace(File.separatorChar, '/'))
                        }
                }

                "jar" -> {
                    val jarFile = (url.openConnection() as JarURLConnection).jarFile
                    for (entry in jarFile.entries()) {
                        if (entry.name.startsWith("$PACKAGE_ROOT/") && entry.name.endsWith(".class")) {
                            names.add(entry.name)
                        }
                    }
                }
            }
        }
        return names
    }

    private fun indexOf(bytes: ByteArray, pattern: ByteArray): Int {
        outer@ for (i in 0..bytes.size - pattern.size) {
            for (j in pattern.indices) {
                if (bytes[i + j] != pattern[j]) continue@outer
            }
            return i
        }
        return -1
    }

    /**
     * Returns the class's binary name and the path of its @Route, or null when the class has no
     * @Route among its class-level annotations.
     */
    private fun readRoute(bytes: ByteArray): Pair<String, String>? {
        val input = DataInputStream(ByteArrayInputStream(bytes))
        input.readInt() // magic
        input.readUnsignedShort() // minor version
        input.readUnsignedShort() // major version
        val constantCount = input.readUnsignedShort()
        // Only the UTF-8 entries and the class entries (pointing at UTF-8 names) are kept.
        val utf8 = arrayOfNulls<String>(constantCount)
        val classNameIndex = IntArray(constantCount)
        var index = 1
        while (index < constantCount) {
            when (input.readUnsignedByte()) {
                1 -> utf8[index] = input.readUTF()
                7 -> classNameIndex[index] = input.readUnsignedShort()
                8, 16, 19, 20 -> input.skipBytes(2)
                15 -> input.skipBytes(3)
                3, 4, 9, 10, 11, 12, 17, 18 -> input.skipBytes(4)
                5, 6 -> {
                    input.skipBytes(8)
                    // Longs and doubles take two slots.
                    index++
                }
            }
            index++
        }
        input.readUnsignedShort() // access flags
        val thisClass = utf8[classNameIndex[input.readUnsignedShort()]]!!
        input.readUnsignedShort() // super class
        input.skipBytes(2 * input.readUnsignedShort()) // interfaces
        repeat(2) {
            // Fields, then methods: access, name, descriptor, attributes.
            repeat(input.readUnsignedShort()) {
                input.skipBytes(6)
                skipAttributes(input)
            }
        }
        repeat(input.readUnsignedShort()) {
            val name = utf8[input.readUnsignedShort()]
            val length = input.readInt()
            if (name != "RuntimeInvisibleAnnotations" && name != "RuntimeVisibleAnnotations") {
                input.skipBytes(length)
                return@repeat
            }
            repeat(input.readUnsignedShort()) {
                val type = utf8[input.readUnsignedShort()]
                var path: String? = null
                repeat(input.readUnsignedShort()) {
                    val elementName = utf8[input.readUnsignedShort()]
                    // Only the path element of @Route is read here. ARouter also uses the group
                    // element to pick a route's group, but this table ignores it and keys every
                    // route by its path alone, so a later class with the same path replaces an
                    // earlier one.
                    if (type == ROUTE_DESCRIPTOR && elementName == "path") {
                        input.readUnsignedByte() // tag 's'
                        path = utf8[input.readUnsignedShort()]
                    } else {
                        skipElementValue(input)
                    }
                }
                if (path != null) {
                    return Pair(thisClass.replace('/', '.'), path)
                }
            }
        }
        return null
    }

    private fun skipAttributes(input: DataInputStream) {
        repeat(input.readUnsignedShort()) {
            input.skipBytes(2)
            input.skipBytes(input.readInt())
        }
    }

    private fun skipElementValue(input: DataInputStream) {
        when (input.readUnsignedByte().toChar()) {
            'e' -> input.skipBytes(4)
            '@' -> {
                input.skipBytes(2)
                repeat(input.readUnsignedShort()) {
                    input.skipBytes(2)
                    skipElementValue(input)
                }
            }

            '[' -> repeat(input.readUnsignedShort()) { skipElementValue(input) }
            // Constants ('B', 'C', 'D', 'F', 'I', 'J', 'S', 'Z', 's') and classes ('c').
            else -> input.skipBytes(2)
        }
    }
}
