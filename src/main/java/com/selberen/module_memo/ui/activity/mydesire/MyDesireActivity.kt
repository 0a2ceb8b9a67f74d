/*
 * Builds a full-screen Compose page that stacks a background image, an embedded classic header bar
 * and a scrolling list. The list holds exactly three items: a round pink add button, a titled
 * header card and one desire card. The card shows literal text and a literal count, so nothing on
 * the page reads from the view model it is typed with. The page is drawn through the
 * ComposeRootView override and also opts into an immersive status bar.
 */
package com.selberen.module_memo.ui.activity.mydesire

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.dp2px
import com.selberen.module_memo.R

class MyDesireActivity : BaseComposeMvvmActivity<MyDesireViewModel>() {


    @Composable
    override fun ComposeRootView() {
        // A Box draws its children in order, so the background image goes first and the column
        // draws over it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            ComposeImage(Modifier.fillMaxSize(), R.mipmap.memo_bg_mydesire)

            // The header is measured first, and the list's fillMaxSize then takes only the height
            // left below it.
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The factory runs once to create the view; with no update block, recomposition
                // never changes the header afterwards.
                AndroidView(
                    factory = { context ->
                        HeaderBarView(context, "", false, dp2px(75), 0, false, 3)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                )

                // Each item below is a fixed single entry rather than a mapped collection, so the
                // list always has three rows.
                LazyColumn(
                    Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        // Clipping comes after padding, so the circle clip applies to the inner
                        // content and not to the padded margin.
                        Column(
                            Modifier
                                .padding(10.dp, 0.dp, 10.dp, 20.dp)
                                .clip(CircleShape)
                        ) {
                            // The icon is 32dp inside a 52dp circle, which leaves a 10dp pink ring
                            // on each side ((52 - 32) / 2).
                            Box(
                                Modifier
                                    .size(52.dp, 52.dp)
                                    .background(Color(0xFFFF629E), CircleShape)
                            ) {
                                ComposeImage(
                                    modifier = Modifier
                                        .size(32.dp, 32.dp)
                                        .align(Alignment.Center),
                                    resId = R.mipmap.memo_icon_add,
                                )
                            }
                        }
                    }

                    item {
                        // The image fills the box, and the title below is placed over it by
                        // padding alone.
                        Box(
                            Modifier
                                .padding(bottom = 20.dp).fillMaxSize()
                        ) {
                            ComposeImage(Modifier.fillMaxSize(), R.mipmap.memo_bg_header_mydesire)

                            // The 46dp top inset is larger than the 40dp side insets, which pushes
                            // the title lower on the header image.
                            Text(
                                stringResource(R.string.memo_my_desire),
                                Modifier.padding(40.dp, 46.dp, 40.dp, 40.dp).fillMaxSize(),
                                Color(0xFF3d59d3), fontSize = 18.sp, textAlign = TextAlign.Start
                            )
                        }
                    }

                    item {
                        MyDesireItemView()
                    }
                }
            }
        }
    }

    /**
     * Draws one fixed 306 by 138dp card: a background image, body text and a like row in the
     * bottom-right corner.
     */
    @Composable
    fun MyDesireItemView() {
        Box(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .size(306.dp, 138.dp)
        ) {
            ComposeImage(
                modifier = Modifier.fillMaxSize(),
                resId = R.mipmap.memo_bg_item_mydesire,
            )
            // The body is inset 40dp on the start, top and end and is cut to two lines with an
            // ellipsis, so longer text never spills past the card.
            Text(
                modifier = Modifier
                    .padding(start = 40.dp, top = 40.dp, end = 40.dp)
                    .fillMaxSize(),
                text = "111",
                color = Color(0xFF893F13),
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The like row is anchored to the bottom-end corner, 20dp from the end and 30dp from
            // the bottom, independent of the body text's length.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 20.dp, bottom = 30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ComposeImage(
                    modifier = Modifier.size(20.dp, 18.dp),
                    resId = R.mipmap.memo_icon_desire_like_selected,
                )

                Text(
                    modifier = Modifier.padding(start = 10.dp),
                    text = "1",
                    color = Color(0xFF893F13),
                    fontSize = 15.sp
                )
            }

        }
    }

    /**
     * Returning true opts this page into an immersive status bar.
     */
    override fun isImmerseStatusBar(): Boolean {
        return true
    }
}
