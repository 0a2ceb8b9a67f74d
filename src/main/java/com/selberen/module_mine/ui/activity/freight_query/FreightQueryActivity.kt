/*
 * A Compose screen for looking up freight quotes. The user picks an origin and a destination
 * through an address dialog, chooses a weight option and a sending time, then submits. All form
 * values and the result live in view-model flows. Composables read them with collectAsState and
 * callbacks write them back directly. Whether the nullable result list freightBean is null decides
 * between the input form and the result list. Back presses first clear that result to return to
 * the form, and only then close the activity.
 */
package com.selberen.module_mine.ui.activity.freight_query

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.KeyEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.bean.FreightBean
import com.selberen.module_mine.ui.dialog.SelectAddressDialog
import com.selberen.module_mine.ui.view.SendingTimePickerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/mine/FreightQueryActivity")
class FreightQueryActivity : BaseComposeMvvmActivity<FreightQueryViewModel>()  {

	/**
	 * Every emission of freightBean hides the loading dialog, including the null set by
	 * handleOnBack, when none is showing.
	 */
	override fun initFlowCollect() {
		collectOn(block = { viewModel.freightBean.collect {
			// The query's loading dialog (shown by FreightQuerySubmitAction) closes when its result arrives.
			hideLoadingDialog()
		} })
	}

	override fun isImmerseStatusBar(): Boolean {
		return true
	}

	override fun onGetData() {

	}

	override fun isNeedShowLoadingDialog(): Boolean {
		return true
	}

	/**
	 * Clearing the result leaves srcAddress, destAddress, weight and sendingTime untouched, so the
	 * form reappears with the previous inputs still filled in.
	 */
	fun handleOnBack() {
		if (viewModel.freightBean.value != null) {
			viewModel.freightBean.value = null
		} else {
			finish()
		}
	}

	/**
	 * Returns true in both branches, so the key is reported as handled even when only the result
	 * was cleared and the activity stays open.
	 */
	override fun onKeyBack(keyCode: Int, event: KeyEvent?): Boolean {
		handleOnBack()
		return true
	}

	@Composable
	override fun ComposeRootView() {
		// Each collected flow drives recomposition, so writing any of these view-model values
		// elsewhere redraws the screen.
		val sendingTime by viewModel.sendingTime.collectAsState()
		val freightBean by viewModel.freightBean.collectAsState()
		val weight by viewModel.weight.collectAsState()
		val srcAddress by viewModel.srcAddress.collectAsState()
		val destAddress by viewModel.destAddress.collectAsState()
		val showSelectDateDialog by viewModel.showSelectDateDialog.collectAsState()
		Column(
			modifier = Modifier.background(Color.White),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// The factory runs when this view enters composition, not on every recomposition. Its
			// back arrow goes through handleOnBack, so it behaves exactly like the hardware back
			// key.
			AndroidView(
				factory = {
					val view = HeaderBarView(
						it,
						"运费查询",
						false,
						dp2px(75),
						ColorUtil.getResourceColor(context, com.selberen.library_common.R.color.primary),
						false,
						3
					)
					view.setOnGoBackListener(object : HeaderBarView.IOnHeaderBarGoBackListener { override fun onGoBack() = handleOnBack() })
					view
				},
				modifier = Modifier.fillMaxWidth()
			)
			Text(
				"输入出发地和目的地、重量即可查询到相关快递运费和时间列表（仅供参考）",
				modifier = Modifier.padding(start = 30.dp, top = 24.dp, end = 30.dp),
				color = Color(0xFF8F8B8B),
				fontSize = 12.sp,
				lineHeight = 20.sp
			)
			// A null freightBean means no query result yet. For example, after a result is shown
			// and back is pressed, freightBean becomes null and this branch shows the form again.
			if (freightBean == null) {
				FreightQueryFormView(
					srcAddress,
					destAddress,
					weight,
					sendingTime,
					showSelectDateDialog,
					onSrcDressChange = { viewModel.srcAddress.value = it },
					onDestinationChange = { viewModel.destAddress.value = it},
					onSendTimeChange = { viewModel.sendingTime.value = it })
			} else {
				// The !! is needed because a delegated property (by collectAsState) cannot be
				// smart-cast after the null check above.
				FreightQueryResultView(srcAddress, destAddress, freightBean!!)
			}
		}
	}

	/**
	 * The dialog gets a loader that calls viewModel.getAddress on the io scheduler and maps the
	 * response to district names on the main thread. A failed request calls onError. The dialog is
	 * shown only when its callback reports loaded as true, and the chosen address string is passed
	 * to block.
	 */
	private fun showSelectAddressDialog(block: (String) -> Unit) {
		SelectAddressDialog(context, { keyword, onSuccess, onError ->
			viewModel.getAddress(keyword)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ onSuccess(it.data.districts.map { d -> d.name }) },
					{ onError() }
				)
		}, { dialog, loaded ->
			// Shown once the provinces, cities and districts have loaded, so every wheel is filled.
			if (loaded) dialog.show()
		}).setOnSelectAddressListener { block(it) }
	}

	@Composable
	private fun FreightQueryFormView(
		srcDress: String,
		destAddress: String,
		weight: Int,
		sendingTime: String,
		showSelectDateDialog: Boolean,
		onSrcDressChange: (String) -> Unit,
		onDestinationChange: (String) -> Unit,
		onSendTimeChange: (String) -> Unit
	) {
		Column(
			modifier = Modifier.padding(start = 14.dp, top = 56.dp, end = 14.dp),
			horizontalAlignment = Alignment.Start
		) {
			Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
				Text("始发地：", color = Color(0xFF524E4E), fontSize = 13.sp)
				val interactionSource = remember { MutableInteractionSource() }
				Box (
					modifier = Modifier
						.weight(1f)
						.clickable (
							interactionSource = interactionSource,
							indication = ripple(color = Color.White)
						) {
							// The picked address goes to the view model through the callback; the
							// label below then updates on recomposition.
							showSelectAddressDialog {
								onSrcDressChange(it)
							}
						},
					contentAlignment = Alignment.TopStart
				) {
					// An empty srcDress shows the placeholder prompt instead of a blank row.
					Text(if (srcDress.isEmpty()) "请选择始发地" else srcDress, color = Color(0xFF524E4E), fontSize = 13.sp)
				}
			}
			Divider(
				modifier = Modifier.padding(start = 58.dp, top = 5.dp, end = 24.dp),
				thickness = 0.5.dp,
				color = Color(0xFFF0E7EA)
			)
			Spacer(modifier = Modifier.height(38.dp))
			Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
				Text("目的地：", color = Color(0xFF524E4E), fontSize = 13.sp)
				val interactionSource = remember { MutableInteractionSource() }
				Box (
					modifier = Modifier
						.weight(1f)
						.clickable (
							interactionSource = interactionSource,
							indication = ripple(color = Color.White)
						) {
							// Same flow as the origin field, but the result is written to
							// destAddress.
							showSelectAddressDialog {
								onDestinationChange(it)
							}},
					contentAlignment = Alignment.TopStart
				) {
					Text(if (destAddress.isEmpty()) "请选择目的地" else destAddress, color = Color(0xFF524E4E), fontSize = 13.sp)
				}
			}
			Divider(
				modifier = Modifier.padding(start = 58.dp, top = 5.dp, end = 24.dp),
				thickness = 0.5.dp,
				color = Color(0xFFF0E7EA)
			)
			Spacer(modifier = Modifier.height(60.dp))
			Row (modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
				Text("重量：", color = Color(0xFF524E4E), fontSize = 13.sp)
				// The labels are rebuilt on every recomposition, so a custom weight shows up
				// immediately. For example, weight 5 turns the fourth label into "5KG"; weight 2
				// keeps "其他".
				val weightText = mutableListOf<String>("1KG", "2KG", "3KG", "其他")
				if (weight > 3) {
					weightText[3] = "${weight}KG"
				}
				Row(modifier = Modifier
					.padding(start = 10.dp)
					.weight(1f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
					weightText.forEachIndexed { index, _ ->
						// the last option stands for any weight above 3KG
						val checked = if (index < weightText.size - 1) {
							// The first three buttons map index 0..2 to weight 1..3. For example,
							// weight 2 checks only index 1.
							weight == index + 1
						} else {
							weight > 3
						}
						ComposeButton(
							modifier = Modifier
								.size(width = 48.dp, height = 18.dp)
								.border(
									width = 0.5.dp,
									color = if (checked) colorResource(id = com.selberen.library_common.R.color.primary) else Color(
										0xFF8F8B8B
									),
									shape = RoundedCornerShape(5.dp)
								)
								.clip(RoundedCornerShape(5.dp))
								.clickable {
									// Each button passes its index and this activity to
									// WeightStepAction, which is created and invoked on every
									// click.
									WeightStepAction(index, this@FreightQueryActivity)()
								},
							content = {
								Text(
									weightText[index],
									color = if (checked) colorResource(id = com.selberen.library_common.R.color.primary) else Color(0xFF8F8B8B)
								)
							})
					}
				}
			}

			Spacer(modifier = Modifier.height(36.dp))
			Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
				Box (
					modifier = Modifier.width(96.dp),
					contentAlignment = Alignment.TopStart
				) {
					Text("寄件时间：", color = Color(0xFF524E4E), fontSize = 13.sp)
				}
				Box(
					modifier = Modifier
						.size(width = 202.dp, height = 24.dp)
						.border(
							width = 0.5.dp,
							color = Color(0xFF8F8B8B),
							shape = RoundedCornerShape(5.dp)
						)
						.clickable {
						}
				) {
					Row(
						modifier = Modifier
							.fillMaxSize()
							.clickable { viewModel.showSelectDateDialog.value = !showSelectDateDialog },
						verticalAlignment = Alignment.CenterVertically
					) {
						Text(
							sendingTime,
							modifier = Modifier
								.padding(start = 10.dp)
								.weight(1f),
							color = Color(0xFF635F5F),
							fontSize = 13.sp
						)
						Image(
							painter = painterResource(id = com.selberen.module_mine.R.mipmap.mine_icon_yfcx_calendar),
							contentDescription = null,
							modifier = Modifier
								.padding(end = 10.dp)
								.size(22.dp),
							contentScale = ContentScale.Crop
						)
					}
				}
			}
			Box(modifier = Modifier.fillMaxWidth()) {
				// The picker is laid out inline rather than as a dialog. Its 96.dp start padding
				// matches the label box width, and its 202.dp width matches the field, so it sits
				// directly under the field.
				if (showSelectDateDialog) {
					AndroidView(
						factory = {
							val view = SendingTimePickerView(this@FreightQueryActivity)
							view.setOnSendingTimePickListener(SendTimePickListener(onSendTimeChange))
							view
						},
						modifier = Modifier
							.padding(start = 96.dp)
							.width(202.dp)
							.border(
								width = 0.5.dp,
								color = Color(0xFF8F8B8B),
								shape = RoundedCornerShape(5.dp)
							)
					)
				}
			}
			// The weighted spacer takes the remaining vertical space, pushing the query button
			// toward the bottom of the column.
			Spacer(modifier = Modifier.weight(1f))
			Box(
				modifier = Modifier.fillMaxWidth(),
				contentAlignment = Alignment.Center
			) {
				// The action receives the addresses passed into this composable and the activity
				// itself. The loading dialog it opens is closed by initFlowCollect when
				// freightBean emits.
				ComposeButton(modifier = Modifier
					.size(width = 220.dp, height = 38.dp)
					.clip(RoundedCornerShape(19.dp))
					.background(
						brush = Brush.horizontalGradient(
							listOf(
								Color(0xFFF97070),
								Color(0xFFE54E5D)
							)
						)
					)
					.clickable { FreightQuerySubmitAction(srcDress, destAddress, this@FreightQueryActivity)() },
					content = { Text("查询", color = Color.White, fontSize = 15.sp)})
			}
			Spacer(modifier = Modifier.height(20.dp))
		}
	}
	@Composable
	private fun FreightQueryResultView(srcDress: String, destDress: String, data: List<FreightBean.DataBean.ResultBean>) {
		// Price entries from every carrier are flattened into one list, and each entry is stamped
		// with its carrier's com name. For example, two carriers with 2 and 3 prices give 5 rows.
		// This runs on every recomposition and overwrites price.com each time.
		val list = ArrayList<FreightBean.DataBean.ResultBean.PriceBean>().apply {
			data.forEach {
				val comName = it.com
				it.list.forEach {price ->
					price.com = comName
					add(price)
				}
			}
		}
		Column(
			modifier = Modifier.padding(start = 16.dp, top = 42.dp, end = 0.dp),
			horizontalAlignment = Alignment.Start
		) {
			Text("运费明细", color = Color(0xFF524E4E), fontSize = 13.sp)
			LazyColumn(modifier = Modifier.padding(horizontal = 0.dp, vertical = 22.dp)) {
				// The flattened list, with both addresses and this activity, goes to
				// FreightQueryResultItems, which supplies the lazy list's rows.
				FreightQueryResultItems(list, srcDress, destDress, this@FreightQueryActivity)
			}
		}
	}
}
