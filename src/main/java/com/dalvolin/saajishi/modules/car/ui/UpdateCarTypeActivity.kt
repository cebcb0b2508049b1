/*
 * Shows a refreshable list of car types, lets the user select one, and submits its key. It follows
 * the same pattern as the parking-spot screen and injects the same presenter type through
 * UpdateCarTypeActivityModule. initData wires everything up and makes the first request. onSuccess
 * fills mCarTypeList on "/car/get-car-type" and, on "/car/car-type-update", posts the chosen bean
 * and finishes. There is no filtering, so the adapter, click positions and stored selection all
 * refer to the single list.
 */
package com.dalvolin.saajishi.modules.car.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.dalvolin.saajishi.dagger2.component.activity.DaggerUpdateCarTypeActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.UpdateCarTypeActivityModule
import com.dalvolin.saajishi.modules.car.adapter.CarTypeAdapter
import com.dalvolin.saajishi.modules.car.bean.CarTypeBean
import com.dalvolin.saajishi.modules.car.presenter.UpdateCarTypePresenter
import com.dalvolin.saajishi.view.base.BaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_update_car_type.*
import javax.inject.Inject

/**
 * 更新车型
 */
class UpdateCarTypeActivity : BaseActivity(),IView {
    @Inject
    @JvmField
    var presenter: UpdateCarTypePresenter? = null//注入对象必须添加

    /**
     * Filled only by the "/car/get-car-type" result and shown directly by the adapter.
     */
    private var mCarTypeList: MutableList<CarTypeBean>?=mutableListOf()
    private var mCarTypeAdapter: CarTypeAdapter?=null
    /**
     * Set by an item click and required by the confirm handler; null means nothing has been picked
     * yet.
     */
    private var mCarTypeBean: CarTypeBean?=null

    companion object{
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, UpdateCarTypeActivity::class.java))
        }
    }
    override fun initLayout() {
        setContentView(R.layout.activity_update_car_type)
    }
    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("选择车型")
        initLeftButton(true, null)
    }

    override fun initData() {
        //注册
        DaggerUpdateCarTypeActivityComponent.builder()
            .updateCarTypeActivityModule(UpdateCarTypeActivityModule(this)).build()
            .initUpdateCarTypeActivity(this)
        // The adapter wraps mCarTypeList, so onSuccess clears and refills that list in place and
        // then calls notifyDataSetChanged.
        mCarTypeAdapter = mCarTypeList?.let { CarTypeAdapter(this, it) }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = mCarTypeAdapter
        rv.setEmptyView(empty)
        mCarTypeAdapter?.setOnItemClickListener(object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                // The position indexes mCarTypeList directly, since the adapter shows that same
                // list.
                mCarTypeBean = mCarTypeList!![position]
                mCarTypeAdapter?.setSelectPosition(position)
                
                bt_confirm.background = ContextCompat.getDrawable(
                    this@UpdateCarTypeActivity, R.drawable.bt_bg_dark_blue
                )
                bt_confirm.isEnabled = true
            }

        })

        bt_confirm.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if(mCarTypeBean==null){
                    ToastUtils.showToastCenter("请选择车辆类型")
                    return
                }
                // Only the type's key is sent; mCarTypeBean is reused later when the update
                // succeeds.
                presenter?.carTypeUpdate(mCarTypeBean?.key)

            }

        })
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                presenter?.getCarTypeList()
                // Ends the refresh indicator as soon as the request is issued, so the indicator
                // does not wait for the response.
                refreshLayout.finishRefresh()
            }

        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // No paging is done: load-more just stops its indicator at once.
                refreshLayout.finishLoadMore()
            }

        })
        //获取车型信息
        presenter?.getCarTypeList()
    }

    override fun onSuccess(status: Int, msg: String?, data: Any?,type:String?) {
        when(type){
            "/car/get-car-type"->{
                mCarTypeList?.clear()
                // Null or empty data leaves the list cleared, so the empty view appears. Otherwise
                // each element is cast to CarTypeBean.
                if(data!=null&& (data as MutableList<*>).size>0){
                    for (i in data.indices) {
                        mCarTypeList?.add(data[i] as CarTypeBean)
                    }
                }
                mCarTypeAdapter?.notifyDataSetChanged()
            }
            "/car/car-type-update"->{
                // Posts event code 8 with the selected type and closes the screen.
                EventBusUtils.post(HomeMessageEvent(8,mCarTypeBean))
                finish()
            }
        }
    }
    //释放资源
    override fun onDestroy() {
        // The presenter is detached first, then the base class finishes destruction.
        presenter?.detachView()
        super.onDestroy()
    }
}
