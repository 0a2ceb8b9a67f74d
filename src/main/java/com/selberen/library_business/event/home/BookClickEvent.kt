/*
 * Carries a book id together with the ImageView that was clicked for it.
 */
package com.selberen.library_business.event.home

import android.widget.ImageView

class BookClickEvent(val bookId: String, val img: ImageView)
