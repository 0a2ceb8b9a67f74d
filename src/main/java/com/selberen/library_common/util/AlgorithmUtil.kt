/*
 * Static helpers that reshape float arrays into the four-value and eight-value forms used for
 * per-side style values and corner radii, and sort arrays or mutable lists in place. The two
 * bubble sorts run the same algorithm, with block deciding when an adjacent pair is swapped.
 */
package com.selberen.library_common.util

/**
 * 算法通用方法
 */
class AlgorithmUtil {

    companion object {

        /**
         * 格式化 style float数据数组
         */
        @JvmStatic
        fun formatStyleFloatArray(array: FloatArray): FloatArray {
            val size = 4
            // An array that already has four values is returned as the same object, not copied, so
            // later writes by the caller change the input.
            if (array.size == size) {
                return array
            }
            val formattedArray = FloatArray(size)
            // A single value fills all four slots: [5] becomes [5, 5, 5, 5].
            if (array.size == 1) {
                for (i in 0 until size) {
                    formattedArray[i] = array[0]
                }
            } else if (array.size == 2) {
                // Two values alternate, the first at even and the second at odd indexes: [3, 7]
                // becomes [3, 7, 3, 7].
                formattedArray[0] = array[0]
                formattedArray[2] = array[0]
                formattedArray[1] = array[1]
                formattedArray[3] = array[1]
            } else {
                // Any other length, such as three or five, repeats only array[0]: [1, 2, 3]
                // becomes [1, 1, 1, 1]; an empty array throws IndexOutOfBoundsException here.
                for (i in 0 until size) {
                    formattedArray[i] = array[0]
                }
            }
            return formattedArray
        }

        /**
         * 格式化 圆角 数组
         *
         * @param r 四个角的圆角半径
         */
        @JvmStatic
        fun formatRadiiFloatArray(r: FloatArray): FloatArray {
            // 每个角两个点表示x（水平）和y（垂直）。
            val radii = FloatArray(8)
            // Each radius is written to both its x and y slot: [a, b, c, d] becomes [a, a, b, b,
            // c, c, d, d]; r needs at least four entries, and any beyond four are ignored.
            for (i in 0 until 4) {
                radii[i * 2] = r[i]
                radii[i * 2 + 1] = r[i]
            }
            return radii
        }

        /**
         * 冒泡排序方法
         */
        @JvmStatic
        fun <T> bubbleSort(arr: Array<T>, block: (T, T) -> Boolean) {
            val len = arr.size
            // Each pass moves the element that block keeps pushing right to the end, so the inner
            // range shrinks by i; a size of 0 or 1 skips the loop entirely.
            for (i in 0 until len - 1) {
                var flag = false
                for (j in 0 until len - i - 1) {
                    if (block(arr[j], arr[j + 1])) {
                        val temp = arr[j]
                        arr[j] = arr[j + 1]
                        arr[j + 1] = temp
                        flag = true
                    }
                }
                // A pass with no swaps means every neighbour pair already satisfies block, so the
                // sort stops early; block = { a, b -> a > b } gives ascending order.
                if (!flag) break
            }
        }

        /**
         * 冒泡排序方法
         */
        @JvmStatic
        fun <T> bubbleSort(list: MutableList<T>, block: (T, T) -> Boolean) {
            val len = list.size
            for (i in 0 until len - 1) {
                var flag = false
                for (j in 0 until len - i - 1) {
                    if (block(list[j], list[j + 1])) {
                        val temp = list[j]
                        list[j] = list[j + 1]
                        list[j + 1] = temp
                        flag = true
                    }
                }
                if (!flag) break
            }
        }
    }

}
