/*
 * Lets the user pick one parking spot from a server-supplied list, narrow it by typing part of an
 * address, and submit the choice. initData must run first: it injects the presenter, binds the
 * adapter to mSearchData and requests the list, because every presenter call uses ?. and does
 * nothing while injection has not happened. Results come back through onSuccess keyed by request
 * path. mCarParkingList keeps the full download and mSearchData is the shown subset. Search edits,
 * item clicks and the confirm button all read or rewrite that shared pair together with
 * mCarParkingBean.
 */
package com.dalvolin.saajishi.modules.car.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.adapter.BaseAdapter
import com.dalvolin.saajishi.core.eventbus.HomeMessageEvent
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerUpdateCarParkingActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.UpdateCarTypeActivityModule
import com.dalvolin.saajishi.modules.car.adapter.CarParkingAdapter
import com.dalvolin.saajishi.modules.car.bean.CarParkingBean
import com.dalvolin.saajishi.modules.car.presenter.UpdateCarTypePresenter
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.widgets.clearableedittext.ClearableEditText
import kotlinx.android.synthetic.main.activity_update_car_parking.*
import javax.inject.Inject

/**
 * 更新车驻车点
 */
class UpdateCarParkingActivity : BaseActivity(), IView {

    @Inject
    @JvmField
    var presenter: UpdateCarTypePresenter? = null//注入对象必须添加

    /**
     * Full list from the last "/car/get-car-parking" result; it is only refilled there and is
     * never filtered.
     */
    private var mCarParkingList: MutableList<CarParkingBean>?=mutableListOf()
    /**
     * The list the adapter shows; search, clear and reload all mutate it in place and then notify
     * the adapter.
     */
    private var mSearchData: MutableList<CarParkingBean>?=mutableListOf()
    private var mCarParkingAdapter: CarParkingAdapter?=null
    /**
     * Spot picked by the last item click; null means confirm stays disabled and the click guard
     * shows a toast.
     */
    private var mCarParkingBean: CarParkingBean?=null

    companion object{
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, UpdateCarParkingActivity::class.java))
        }
    }
    override fun initLayout() {
        setContentView(R.layout.activity_update_car_parking)
    }
    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("选择驻车点")
        initLeftButton(true, null)
        // Pressing the clear icon empties the field and puts every downloaded spot back into the
        // visible list.
        et_search_text.setClearAllData(object:ClearableEditText.ClearAllDataListener{
            override fun onClearAllData() {
                et_search_text.setText(null)

                et_search_text.setText("")
                mSearchData!!.clear()

                mCarParkingList?.let {
                    mSearchData?.addAll(it)
                }
                mCarParkingAdapter?.notifyDataSetChanged()
            }

        })
        et_search_text.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(text: Editable) {

            }

            override fun beforeTextChanged(
                charSequence: CharSequence, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Non-empty text filters by address. Empty text restores the full list and drops
                // the current pick, because the old adapter position no longer points at the same
                // spot.
                if (!TextUtils.isEmpty(text.toString())){
                    onSearchText(text.toString())
                }else{
                    mSearchData!!.clear()

                    mCarParkingList?.let {
                        mSearchData?.addAll(it)
                    }
                    mCarParkingAdapter?.notifyDataSetChanged()
                    mCarParkingAdapter?.setSelectPosition(10000)
                    mCarParkingBean = null
                    // The gray background and isEnabled = false are always set together, so the
                    // button looks disabled whenever it cannot be pressed.
                    bt_confirm.background = ContextCompat.getDrawable(
                        this@UpdateCarParkingActivity, R.drawable.bt_bg_fillet_gray
                    )
                    bt_confirm.isEnabled = false
                }
            }


        })

    }
    /**
     * Rebuilds mSearchData from mCarParkingList and, like the empty-text branch, drops the pick
     * and disables confirm, because positions shift after filtering.
     */
    private fun onSearchText(text:String) {
        if (!TextUtils.isEmpty(text)){
            mSearchData?.clear()
            for (i: Int in mCarParkingList!!.indices) {
                // Case-sensitive substring match on the address, e.g. "Rd" matches "North Rd 5"
                // but not "north rd 5". A spot without an address never matches.
                if ((mCarParkingList!![i].parkingSpotAddress?.indexOf(text) ?: -1) != -1){
                    mSearchData?.add(mCarParkingList!![i])
                }
            }
            mCarParkingAdapter?.setSelectPosition(10000)
            mCarParkingBean = null
            bt_confirm.background = ContextCompat.getDrawable(this, R.drawable.bt_bg_fillet_gray)
            bt_confirm.isEnabled = false
        }

    }

    override fun initData() {
        //注册
        DaggerUpdateCarParkingActivityComponent.builder()
            .updateCarTypeActivityModule(UpdateCarTypeActivityModule(this)).build()
            .initUpdateCarParkingActivity(this)
        // The adapter is built over mSearchData, so click positions index the filtered list, not
        // mCarParkingList.
        mCarParkingAdapter = mSearchData?.let { CarParkingAdapter(this, it) }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = mCarParkingAdapter
        rv.setEmptyView(empty)
        mCarParkingAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(
                recyclerView: RecyclerView?,
                itemView: View?,
                position: Int
            ) {
                // Reads mSearchData rather than mCarParkingList. After filtering, position 0 may
                // be, say, the third downloaded spot.
                mCarParkingBean = mSearchData!![position]
                mCarParkingAdapter?.setSelectPosition(position)

                bt_confirm.background = ContextCompat.getDrawable(
                    this@UpdateCarParkingActivity, R.drawable.bt_bg_dark_blue
                )
                bt_confirm.isEnabled = true
            }

        })

        bt_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mCarParkingBean == null) {
                    ToastUtils.showToastCenter("请勾选驻车点")
                    return
                }
                // Sends only the spot's id. The bean itself is kept so the success branch can post
                // it.
                presenter?.parkingUpdate(mCarParkingBean?.id)

            }

        })
        //获取驻车点信息
        presenter?.getCarParking()
    }

    /**
     * Dispatches on the request path passed in type; paths not handled here fall through to the
     * empty else.
     */
    override fun onSuccess(status: Int, msg: String?, data: Any?, type: String?) {
        when (type) {
            "/car/get-car-parking" -> {
                mSearchData?.clear()
                mCarParkingList?.clear()
                // Each element is cast to CarParkingBean. Null or empty data leaves both lists
                // empty, so rv shows the view given to setEmptyView.
                if (data != null && (data as MutableList<*>).size > 0) {
                    for (i in data.indices) {
                        mCarParkingList?.add(data[i] as CarParkingBean)
                    }
                }
                // Right after a reload the visible list is a full copy of the downloaded spots.
                mCarParkingList?.let { mSearchData?.addAll(it) }

                mCarParkingAdapter?.notifyDataSetChanged()
            }
            "/car/car-parking-update" -> {
                // Broadcasts event code 9 with the chosen spot (the car-type screen uses 8), then
                // closes this screen.
                EventBusUtils.post(HomeMessageEvent(9,mCarParkingBean))
                finish()
            }
            else -> {

            }
        }
    }

    //释放资源
    override fun onDestroy() {
        // Detaches this view from the presenter before the activity is torn down.
        presenter?.detachView()
        super.onDestroy()
    }
}
