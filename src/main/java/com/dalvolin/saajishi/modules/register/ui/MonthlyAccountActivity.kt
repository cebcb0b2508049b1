/*
 * Shows one month's account figures for a technician. initData injects the presenter with a Dagger
 * component built around this activity, then asks it for the monthly data. The reply comes back
 * through the IView onSuccess callback, which sends the month-count response to
 * getMonthlyAccountSuccess. That method copies each field of MonthlyAccountInfo into its TextView.
 * onDestroy detaches the presenter, so the injected presenter is shared state that exists from
 * initData until teardown.
 */
package com.dalvolin.saajishi.modules.register.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerMonthlyAccountActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.MonthlyAccountActivityModule
import com.dalvolin.saajishi.modules.register.bean.MonthlyAccountInfo
import com.dalvolin.saajishi.modules.register.presenter.MonthlyAccountPresenter
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.base.BaseActivity
import java.text.MessageFormat
import javax.inject.Inject

class MonthlyAccountActivity : BaseActivity(), IView {
    @JvmField
    @Inject
    var presenter: MonthlyAccountPresenter? = null

    override fun initLayout() {
        setContentView(R.layout.activity_monthly_account)
    }

    /**
     * Sets up immersive styling, a left button and the screen title; none of this depends on the
     * data that arrives later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this@MonthlyAccountActivity)
        initLeftButton(true, null)
        title = "每月核算"
    }

    /**
     * Injection has to come before getMonthlyAccount. If the order were reversed, presenter would
     * still be null and the safe call would fetch nothing, with no error shown.
     */
    override fun initData() {
        DaggerMonthlyAccountActivityComponent.builder()
                .monthlyAccountActivityModule(MonthlyAccountActivityModule(this))
                .build().`in`(this)
        //获取数据
        presenter?.getMonthlyAccount()
    }

    //填充数据
    private fun getMonthlyAccountSuccess(content: MonthlyAccountInfo?) {
        // When the response has no content, only a log line is written and every TextView keeps
        // its layout text.
        if (null != content) {
            LogUtil.i(TAG, "--getMonthlyAccountSuccess--")
            val datePeriod = content.datePeriod
            // A null or empty datePeriod leaves the month label unchanged instead of blanking it.
            if (!TextUtils.isEmpty(datePeriod)) {
                findViewById<TextView?>(R.id.item_monthly_account_tv_month)?.text = datePeriod
            }

            /**
             * 订单单数
             */
            content.todayOrderCount?.apply {
                //当天
                val todayCount = count
                // MessageFormat with "{0}" writes a null argument as the text "null". A Number
                // argument is formatted with the default locale, so 12345 may appear as "12,345"
                // where grouping is used.
                findViewById<TextView?>(R.id.tv_today_order_count)?.text = MessageFormat.format("{0}", todayCount)
                // technicianTurnover here is read from todayOrderCount, while the income line
                // further down reads the same-named property from monthOrderCount.
                val todayTechnicianTurnover = technicianTurnover
                findViewById<TextView?>(R.id.tv_technicianTurnover)?.text = MessageFormat.format("{0}", todayTechnicianTurnover)
            }

            /**
             * 当月订单
             */
            content.monthOrderCount?.apply {
                //取消费单数量
                val cancelFeeCount = cancelFeeCount
                // Inside apply, a line such as val cancelFeeCount = cancelFeeCount reads the
                // receiver's property. The new local is not in scope inside its own initializer,
                // so it cannot refer to itself.
                findViewById<TextView?>(R.id.item_monthly_account_tv_cancel_free_number)?.text = MessageFormat.format("{0}", cancelFeeCount)
                //取消任务数量
                val cancelRescueCount = cancelRescueCount
                findViewById<TextView?>(R.id.item_monthly_account_tv_cancel_number_rescues)?.text = MessageFormat.format("{0}", cancelRescueCount)
                //订单单数
                val ordersCount = count
                // Unlike the other counts, the month order count gets a label prefix, for example
                // 8 is shown as "单数：8".
                findViewById<TextView?>(R.id.item_monthly_account_tv_orders)?.text = MessageFormat.format("单数：{0}", ordersCount)

                //订单总里程
                val fullMileage = fullMileage
                findViewById<TextView?>(R.id.item_monthly_account_tv_mileage)?.text = MessageFormat.format("{0}", fullMileage)

                //小轮胎数量
                val smallWheelNum = smallWheelNum
                // The wheel count gets a unit suffix, so 3 is shown as "3个".
                findViewById<TextView?>(R.id.item_monthly_account_small_round)?.text = MessageFormat.format("{0}个", smallWheelNum)

                //完成任务数量
                val successCount = successCount
                findViewById<TextView?>(R.id.item_monthly_account_tv_the_rescue_singular)?.text = MessageFormat.format("{0}", successCount)

                //完成失败数量
                val failureCount = failureCount
                findViewById<TextView?>(R.id.item_monthly_account_tv_rescue_failure_singular)?.text = MessageFormat.format("{0}", failureCount)

                //总收入
                val monthTechnicianTurnover = technicianTurnover
                findViewById<TextView?>(R.id.item_monthly_account_tv_income)?.text = MessageFormat.format("{0}", monthTechnicianTurnover)

                //总过路费
                val tolls = tolls
                findViewById<TextView?>(R.id.item_monthly_account_tv_road_bridge)?.text = MessageFormat.format("{0}", tolls)

                //不评价数量
                val unUmsCount = unUmsCount
                findViewById<TextView?>(R.id.item_monthly_account_tv_undesired_number)?.text = MessageFormat.format("{0}", unUmsCount)

                //不传照片数量
                val unqualifiedPicCount = unqualifiedPicCount
                findViewById<TextView?>(R.id.item_monthly_account_tv_no_single_number_photos_uploaded)?.text = MessageFormat.format("{0}", unqualifiedPicCount)
            }
            // The rating counts are filled whenever technicianGrades is present in content.
            content.technicianGrades?.apply {
                //服务态度 好评价
                val attitudeA = attitudeA
                // Each rating area uses suffix A for good, B for middle and C for bad, and each
                // value goes into its own TextView.
                findViewById<TextView?>(R.id.item_monthly_account_tv_service_good)?.text = MessageFormat.format("{0}", attitudeA)

                //服务态度 中评价
                val attitudeB = attitudeB
                findViewById<TextView?>(R.id.item_monthly_account_tv_service_common)?.text = MessageFormat.format("{0}", attitudeB)

                //服务态度 差评价
                val attitudeC = attitudeC
                findViewById<TextView?>(R.id.item_monthly_account_tv_service_bad)?.text = MessageFormat.format("{0}", attitudeC)

                //工作效率 好评价
                val efficiencyA = efficiencyA
                findViewById<TextView?>(R.id.item_monthly_account_tv_timeliness_good)?.text = MessageFormat.format("{0}", efficiencyA)

                //工作效率 中评价
                val efficiencyB = efficiencyB
                findViewById<TextView?>(R.id.item_monthly_account_tv_timeliness_common)?.text = MessageFormat.format("{0}", efficiencyB)

                //工作效率 差评价
                val efficiencyC = efficiencyC
                findViewById<TextView?>(R.id.item_monthly_account_tv_timeliness_bad)?.text = MessageFormat.format("{0}", efficiencyC)

                //操作安全 好评价
                val securityA = securityA
                findViewById<TextView?>(R.id.item_monthly_account_tv_safe_good)?.text = MessageFormat.format("{0}", securityA)

                //操作安全 中评价
                val securityB = securityB
                findViewById<TextView?>(R.id.item_monthly_account_tv_safe_common)?.text = MessageFormat.format("{0}", securityB)

                //操作安全 差评价
                val securityC = securityC
                findViewById<TextView?>(R.id.item_monthly_account_tv_safe_bad)?.text = MessageFormat.format("{0}", securityC)
            }
            //加油
            val addOilCosts = content.addOilCosts
            // These four fields and rejectTaskCount are read straight from content. They are
            // written even when monthOrderCount or technicianGrades is null, so a missing value
            // shows as "null".
            findViewById<TextView?>(R.id.item_monthly_account_tv_oil)?.text = MessageFormat.format("{0}", addOilCosts)

            //拒单数量
            val rejectTaskCount = content.rejectTaskCount
            findViewById<TextView?>(R.id.item_monthly_account_tv_from_the_singular)?.text = MessageFormat.format("{0}", rejectTaskCount)

            //投诉数量
            val complaintCount = content.complaintCount
            findViewById<TextView?>(R.id.item_monthly_account_tv_damage_complaint_singular)?.text = MessageFormat.format("{0}", complaintCount)

            //拖车未到达超时订单数量
            val overArriveCount = content.overArriveCount
            findViewById<TextView?>(R.id.item_monthly_account_tv_combined_trailer_singular)?.text = MessageFormat.format("{0}", overArriveCount)

            //未接单数量
            val overAcceptCount = content.overAcceptCount
            findViewById<TextView?>(R.id.item_monthly_account_tv_no_single_count_timeout)?.text = MessageFormat.format("{0}", overAcceptCount)
        } else {
            LogUtil.i(TAG, "getMonthlyAccountSuccess： 数据为空")
        }
    }

    /**
     * Results are dispatched by the request path in type, and status and msg are not used here.
     * Any other path falls through without any action.
     */
    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
        //获取每月核算信息
        if ("/expense/month-count" == type) {
            // Only the month-count response is handled and other types are ignored. The cast needs
            // o to be a MonthlyAccountInfo or null and throws on any other value.
            getMonthlyAccountSuccess(o as MonthlyAccountInfo?)
        }
    }

    /**
     * detachView runs before super.onDestroy so the presenter drops its link to this activity
     * before teardown continues. If presenter was never injected, the safe call skips it.
     */
    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        /**
         * Log tag used by both the success log and the empty-data log.
         */
        private const val TAG = "MonthlyAccountActivity"
    }
}
