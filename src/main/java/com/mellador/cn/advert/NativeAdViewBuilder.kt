package com.mellador.cn.advert

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

/**
 * 自渲染信息流视图：标题、描述和关闭按钮；视图交给广告 SDK 统计展示和点击
 */
object NativeAdViewBuilder {
    private var closeView: View? = null

    fun build(feedAd: TTFeedAd, activity: Activity, listener: TTNativeAd.AdInteractionListener): View? {
        val padding = ScreenUtils.dpToPx(activity, 8f)
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val texts = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(activity).apply {
            text = feedAd.title
            textSize = 16f
            setTextColor(Color.BLACK)
        }
        val description = TextView(activity).apply {
            text = feedAd.description
            textSize = 12f
            setTextColor(Color.DKGRAY)
        }
        texts.addView(title)
        texts.addView(description)
        root.addView(texts, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))

        val closeSize = ScreenUtils.dpToPx(activity, 24f)
        val close = ImageView(activity).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }
        root.addView(close, LinearLayout.LayoutParams(closeSize, closeSize))
        closeView = close

        feedAd.registerViewForInteraction(root, listOf<View>(root), listOf<View>(title), listener)
        return root
    }

    /** 关闭按钮的监听（作用于最近构建的视图） */
    fun setFeedAdListener(listener: FeedAdListener) {
        closeView?.setOnClickListener(listener)
    }
}
