package com.mellador.cn.advert

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LoadingDialogHelper {

    @JvmStatic
    fun showLoading(activity: Activity) {
        activity.let {
            // 如果对话框已经显示或者Activity已经被销毁，则直接返回
            if (ActivityHolder2.isShowing || it.isFinishing || it.isDestroyed) return

            // 将新的 Activity 引用存储为弱引用
            ActivityHolder2.activityRef = WeakReference(activity)

            // 创建 LoadingDialog 实例
            val dialog = ActivityHolder2(it, R.style.loading_dialog).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)

                // 设置 LoadingDialog 的布局
                setContentView(R.layout.wsdk_loading_dialog)

                // 设置对话框的窗口布局和样式
                window?.apply {
                    val lp = attributes
                    lp.gravity = Gravity.CENTER
                    lp.dimAmount = 0.5f
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT
                    attributes = lp // 更新窗口属性
                }

                // 初始状态下关闭按钮不可见
                findViewById<ImageView>(R.id.iv_close)?.apply {
                    visibility = View.GONE

                    // 设置关闭按钮的点击事件监听器
                    setOnClickListener { dismissLoading() }
                }
            }

            // 在主线程中启动协程用于延迟显示关闭按钮
            ActivityHolder2.job = CoroutineScope(Dispatchers.Main).launch { showCloseButtonAfterDelay() }

            try {
                // 显示对话框
                dialog.show()

                // 更新 isShowing 标志
                ActivityHolder2.isShowing = true
            } catch (e: Exception) {
                e.printStackTrace()

                // 在捕获到异常时关闭对话框并重置引用和标志
                ActivityHolder2.dialog?.apply { dismissLoading() }
            }

            // 存储当前的 dialog 引用
            ActivityHolder2.dialog = dialog
        }
    }

    @JvmStatic
    fun dismissLoading() {
        // 检查当前是否有对话框显示
        if (ActivityHolder2.isShowing && ActivityHolder2.dialog != null) {
            // 获取当前的 Activity 引用
            val activity = ActivityHolder2.activityRef?.get() as? Activity

            // 检查 Activity 引用是否有效
            if (activity == null) {
                // 如果 Activity 已被回收，则安全地关闭对话框并清理引用
                ActivityHolder2.dialog?.dismissDialog()
                ActivityHolder2.dialog = null
                ActivityHolder2.activityRef = null
                ActivityHolder2.isShowing = false
                return
            }

            // 检查 Activity 是否正在结束或已销毁
            if (activity.isFinishing || activity.isDestroyed) {
                // 如果 Activity 即将销毁或已经销毁，则直接关闭对话框并清理引用
                ActivityHolder2.dialog?.dismissDialog()
                ActivityHolder2.dialog = null
                ActivityHolder2.activityRef = null
                ActivityHolder2.isShowing = false
                return
            }

            // 检查协程是否正在执行并取消它，以避免资源泄漏
            ActivityHolder2.job?.cancel()

            // 调用扩展函数来关闭对话框，确保所有资源正确释放
            ActivityHolder2.dialog?.dismissDialog()

            // 清除对话框和 Activity 引用，防止内存泄漏
            ActivityHolder2.dialog = null
            ActivityHolder2.activityRef = null

            // 更新对话框显示状态
            ActivityHolder2.isShowing = false
        }
    }
}
