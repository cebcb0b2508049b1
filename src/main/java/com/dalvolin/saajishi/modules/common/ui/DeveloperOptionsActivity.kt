/*
 * Offers developer tools on one screen: editing the stored HTTP base URL and restarting the app,
 * drawing a sample electronic work order on a blank bitmap, opening the geo-fence and
 * order-rejection screens, and a one-shot timer test. The work order flows from a white bitmap
 * through BitmapToPicUtils drawing and saving, then LubanCompress, then UIUtils.onBrowsePic for
 * viewing, with progress shown and hidden along the way. The only shared state is mTimerTask,
 * built in initData and run by the timer button, so initData must have run before a timer fires.
 */
package com.dalvolin.saajishi.modules.common.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.utils.UIUtils
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.bean.dbOrderTaskInfo
import com.dalvolin.saajishi.modules.map.fence.GeoFenceActivity
import com.dalvolin.saajishi.modules.task.ui.ServiceRejectOrderActivity
import com.dalvolin.saajishi.modules.workorder.interfaces.SaveBitmapCallback
import com.dalvolin.saajishi.modules.workorder.utils.BitmapToPicUtils
import com.dalvolin.saajishi.tools.jpeg.LubanCompress
import com.dalvolin.saajishi.tools.listener.CompressListener
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.widgets.clearableedittext.ClearableEditText
import java.io.File
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

class DeveloperOptionsActivity : BaseActivity() {

    /**
     * Built in initData and run directly through run() by the timer button's wrapper task. It is
     * never handed to a Timer itself, so the same instance can be run on every tap.
     */
    private var mTimerTask: TimerTask? = null

    override fun initLayout() {
        setContentView(R.layout.activity_developer_options)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this@DeveloperOptionsActivity)
        initLeftButton(true, null)
        setTitle("测试模式")

        val etHttpUrl: ClearableEditText = findViewById(R.id.et_http_url)
        val btSaveUrl: Button = findViewById(R.id.bt_save_url)
        val btRestoreDefaultUrl: Button = findViewById(R.id.bt_restore_default_url)
        val btChuck: Button = findViewById(R.id.bt_chuck)
        // The field starts with the stored URL, so saving without edits writes the same value
        // back.
        etHttpUrl.setText(SPUtil.getString(Constants.HTTP_URL))
        btSaveUrl.setOnClickListener(object : View.OnClickListener {
            // On tap, every leading and trailing char up to ' ' is trimmed, which covers spaces,
            // tabs and line breaks. The text is then stored under Constants.HTTP_URL before the
            // process ends.
            override fun onClick(v: View?) {
                // The new URL only takes effect after the process restarts
                SPUtil.putString(Constants.HTTP_URL, etHttpUrl.getText().toString().trim({ it <= ' ' }))
                finish()
                // exitProcess(0) stops the whole app process, not only this screen, so nothing
                // after this call runs.
                exitProcess(0)
            }
        })

        btRestoreDefaultUrl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the field changes here. Nothing is stored until the save button is tapped,
                // which the toast asks for.
                etHttpUrl.setText("http://server.example")
                ToastUtils.showToast("请点击保存并重启")
            }
        })
        
        btChuck.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only a non-debug build, as decided by StringUtils.isApkInDebug, gets the
                // centered toast.
                if (!StringUtils.isApkInDebug(this@DeveloperOptionsActivity))
                    ToastUtils.showToastCenter("不是debug环境，只限于开发者使用")
            }
        })
        findViewById<Button>(R.id.bt_start_record).setOnClickListener {

        }
        findViewById<Button>(R.id.bt_stop_record).setOnClickListener {
            val outSetOrderBean = dbOrderTaskInfo()
            val dbCurrentTask = dbCurrentTask()
            dbCurrentTask.orderId = (outSetOrderBean.orderId)
        }

        findViewById<Button>(R.id.bt_generate_electronic_order).setOnClickListener {
            // At 4 bytes per ARGB_8888 pixel this bitmap holds 4600 × 6800 × 4 = 125,120,000
            // bytes, about 119 MiB.
            val bgRect = Bitmap.createBitmap(
                4600,
                6800,
                Bitmap.Config.ARGB_8888
            )
            // A new ARGB_8888 bitmap starts fully transparent, so this fills every pixel with
            // opaque white as the page background.
            bgRect.eraseColor(Color.parseColor("#FFFFFFFF"))
            // Long filler texts in the remark and address fields exercise the drawing with lengthy
            // content.
            val dbCurrentTask: dbCurrentTask = dbCurrentTask()
            dbCurrentTask.smallWheelRemarks = "哈哈哈哈哈旦法撒旦盛接多少分数大法撒旦法撒旦法撒的法撒旦法四大发撒风声大单扣房价数大风声大单扣房价数大法撒旦法撒旦法撒的法撒旦法四大发撒风声大单扣房价"
            val outSetOrderBean = dbOrderTaskInfo()
            outSetOrderBean.outsetAddress = ("的说法啥的发送到发送dfasdfsa打算的发士大夫撒地发送的法撒旦法四大方到发")
            outSetOrderBean.endAddress = ("大夫大是大非范德萨范德萨发是大发士大夫撒地方的发打算的法撒旦法四大的减肥发" )
            outSetOrderBean.haveDestination = (0)
            outSetOrderBean.digitRemarks =( "哈哈哈哈的发生大第三方撒范德萨防守打法的撒打发士大夫士大夫是打发士大夫撒旦范德萨发士大夫士大夫撒旦法撒旦法士大夫撒旦" )
            LogUtil.i("调试", "开始生成电子工单")
            // The same bgRect goes here and to saveBitmapToFile, so the saved image is whatever
            // this call leaves on that bitmap. The two log lines around it bracket the drawing
            // step in the log.
            BitmapToPicUtils.onGenerateElectronicOrder(bgRect, dbCurrentTask, outSetOrderBean)
            LogUtil.i("调试", "生成电子工单完成")
            saveBitmapToFile(bgRect)
        }

        findViewById<Button>(R.id.bt_automatically_to_the_specified_end).setOnClickListener {
            GeoFenceActivity.openActivity(this@DeveloperOptionsActivity, 1, 1L)
        }

        findViewById<Button>(R.id.bt_timed_task).setOnClickListener {
            val date = Date(1603354567000L)
            // Each tap makes its own Timer. The wrapper runs mTimerTask and then cancels this
            // timer, which ends its thread after the single run. The !! throws if mTimerTask is
            // still null when the wrapper runs.
            val mTimer = Timer(true)
            // Timer(true) runs on a daemon thread. Timer.schedule runs the task at once if the
            // date has already passed. A TimerTask can be scheduled only once, so each tap schedules a new one
            // that runs mTimerTask.
            mTimer.schedule(object : TimerTask() { override fun run() { mTimerTask!!.run(); mTimer.cancel() } }, date)
        }

        findViewById<Button>(R.id.bt_refuse_order).setOnClickListener {
            ServiceRejectOrderActivity.Companion.startActivity(this@DeveloperOptionsActivity, 0, 0)
        }
    }

    override fun initData() {
        // Only writes one debug log line, so the timer test shows up as a single log entry when it
        // fires.
        mTimerTask = object : TimerTask() {
            override fun run() {
                LogUtil.d("mTimerTask: ", "定时任务完成")
            }
        }
    }

    /**
     * Saves the bitmap, compresses the saved file and then opens the compressed image in the
     * picture browser. Progress is hidden after saving and shown again when compression starts.
     */
    private fun saveBitmapToFile(bitmap: Bitmap) {
        BitmapToPicUtils.saveBitmapToFile(this, bitmap, "电子工单", object : SaveBitmapCallback() {
            override fun onSuccess(originalFile: File) {
                super.onSuccess(originalFile)
                LogUtil.i("调试", "电子工单保存 onSuccess: " + originalFile.absolutePath)
                hideProgress()
                LubanCompress.picCompress(
                    this@DeveloperOptionsActivity,
                    originalFile,
                    object : CompressListener {
                        override fun onStart() {
                            showProgress()
                        }

                        override fun onSuccess(file: File) {
                            LogUtil.i("调试", "电子工单压缩完成")
                            if (file.exists()) {
                                hideProgress()
                                // UI work is posted with runOnUiThread, so this callback may be
                                // called from a thread other than the main one.
                                runOnUiThread(Runnable {
                                    val fileList = java.util.ArrayList<String>()
                                    // The list holds at most one path, the compressed file's.
                                    if (!TextUtils.isEmpty(file.absolutePath))
                                        fileList.add(file.absolutePath)
                                    UIUtils.onBrowsePic(this@DeveloperOptionsActivity, this@DeveloperOptionsActivity, 0, fileList)
                                })
                            }
                        }

                        override fun onError(e: Throwable) {
                            LogUtil.i("调试", "电子工单压缩失败")
                            runOnUiThread(Runnable { hideProgress() })
                        }
                    })
            }

            // On a failed save, progress is hidden on the main thread and the error is logged with
            // its stack trace. No compression or preview follows.
            override fun onFail(e: Exception) {
                super.onFail(e)
                runOnUiThread(Runnable { hideProgress() })
                LogUtil.e("调试", "电子工单保存 onFail: " + e.message)
                e.printStackTrace()
            }
        })
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, DeveloperOptionsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
