/*
 * Shows a read-only payment receipt, filling the amount, pay mode, time and order id from intent
 * extras, and closes when the check-order button is pressed.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.view.base.BaseActivity

class PaymentCompletedActivity : BaseActivity() {
    override fun initLayout() {
        setContentView(R.layout.activity_payment_completed)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        initLeftButton(true, null)
        title = "收款完成"
        val amount = intent?.extras?.getString("amount")
        // getInt gives 0 for a missing key, so payMode is null only when there are no extras. Any
        // value other than 1 or 2 leaves the layout text unchanged.
        val payMode = intent?.extras?.getInt("payMode")
        val date = intent?.extras?.getString("date")
        val orderId = intent?.extras?.getString("orderId")

        // An empty or missing string leaves the layout's default text.
        if (!TextUtils.isEmpty(amount)) findViewById<TextView>(R.id.tv_amount).text = amount
        if (payMode != null) {
            when (payMode) {
                1 -> findViewById<TextView>(R.id.tv_pay_mode).text = "现金"
                2 -> findViewById<TextView>(R.id.tv_pay_mode).text = "悦单"
            }
        }
        if (!TextUtils.isEmpty(date)) findViewById<TextView>(R.id.tv_payment_time).text = date
        if (!TextUtils.isEmpty(orderId)) findViewById<TextView>(R.id.tv_order_id).text = orderId

        findViewById<Button>(R.id.bt_check_order).setOnClickListener {
            // Finishing returns to whatever screen started this one.
            finish()
        }
    }
}
