/*
 * Lets a technician pick a car plate to bind. initData injects the presenter, sets up the list and
 * requests the cars, and the result comes back through onSuccess, which routes it by request path.
 * Loaded cars are kept in one list with unbound cars ahead of bound ones, and text in the search
 * box filters that list into a separate list that the adapter shows. Tapping a row opens a
 * confirmation dialog whose confirm callback asks the presenter to bind the car. A bind result
 * updates the header plate, posts an event and closes the screen.
 */
package com.dalvolin.saajishi.modules.car.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.eventbus.HomeMessageEvent
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.ResUtils
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.UIUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerUpdatePlateActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.UpdatePlateActivityModule
import com.dalvolin.saajishi.modules.car.adapter.UpdatePlateAdapter
import com.dalvolin.saajishi.modules.car.bean.CarInfo
import com.dalvolin.saajishi.modules.car.bean.CarListInfo
import com.dalvolin.saajishi.modules.car.presenter.UpdateCarPresenter
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.WarningDialog
import com.dalvolin.saajishi.view.widgets.SimpleDividerDecoration
import com.dalvolin.saajishi.view.widgets.clearableedittext.ClearableEditText
import javax.inject.Inject

class UpdateCarNoActivity : BaseActivity(), IView {
    @JvmField
    @Inject
    var presenter: UpdateCarPresenter? = null

    private var mAdapter: UpdatePlateAdapter? = null
    /**
     * Holds only cars that already have a technician while a load is processed; they are appended
     * to mUnboundList after the loop.
     */
    private val mBindList = mutableListOf<CarInfo>()
    /**
     * Despite its name, after a load this holds every car, unbound ones first, and it is the
     * source every search filters.
     */
    private val mUnboundList = mutableListOf<CarInfo>()
    /**
     * A filtered copy handed to the adapter during a search, so clearing or refiltering never
     * touches the loaded cars.
     */
    private val mSearchData = mutableListOf<CarInfo>()


    override fun initLayout() {
        setContentView(R.layout.activity_update_plate)
    }


    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        // Shows the plate saved in preferences and keeps the layout's default text when none is
        // stored.
        val car = SPUtil.getString(Constants.CAR_NO)
        if (!TextUtils.isEmpty(car)) findViewById<TextView>(R.id.tv_text_plate)?.text = car
        //清除所有数据
        findViewById<ClearableEditText>(R.id.et_search_text)?.setClearAllData(object :
            ClearableEditText.ClearAllDataListener {
            override fun onClearAllData() {
                findViewById<ClearableEditText>(R.id.et_search_text)?.text = null
                findViewById<ClearableEditText>(R.id.et_search_text)?.setText("")
                // Clearing the box restores the full loaded list rather than leaving an empty
                // result.
                mSearchData.clear()
                mSearchData.addAll(mUnboundList)
                mAdapter?.setData(mSearchData)
            }
        })
        findViewById<ClearableEditText>(R.id.et_search_text)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(text: CharSequence, i: Int, i1: Int, i2: Int) {
                // Empty text shows every loaded car again; any other text refilters on each
                // keystroke.
                if (!TextUtils.isEmpty(text)) onSearchText(text.toString()) else {
                    mSearchData.clear()
                    mSearchData.addAll(mUnboundList)
                    mAdapter?.setData(mSearchData)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        //更新车牌返回
        findViewById<ImageView>(R.id.iv_aup_back).setOnClickListener {
            finish()
        }
        findViewById<ImageButton>(R.id.imb_search_search).setOnClickListener {
            // The search already runs as the text changes, so this button only hides the keyboard.
            UIUtils.hideKeyBoard(this, it)
        }
    }

    /**
     * 根据关键字搜索车牌号
     */
    private fun onSearchText(text: String) {
        if (!TextUtils.isEmpty(text)) {
            mSearchData.clear()
            val size = mUnboundList.size
            for (i in 0 until size) {
                val plate = mUnboundList[i].carPlate
                // Matches a case-sensitive substring anywhere in the plate, so typing A12 finds
                // XA123 but not xa123; cars with a null plate are skipped.
                if (plate != null && plate.indexOf(text, 0, false) != -1) {
                    mSearchData.add(mUnboundList[i])
                }
            }
            mAdapter?.setData(mSearchData)
        }
    }

    override fun initData() {
        // Injection must run before getCarList below, because presenter stays null until then and
        // the call would be skipped.
        DaggerUpdatePlateActivityComponent.builder().updatePlateActivityModule(UpdatePlateActivityModule(this)).build().`in`(this)
        mAdapter = UpdatePlateAdapter()
        findViewById<RecyclerView>(R.id.recyclerview_car_plate)?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerview_car_plate)?.itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerview_car_plate)?.addItemDecoration(SimpleDividerDecoration(this, R.dimen.dimen_3dp))
        // The adapter is attached empty and gets its rows later from getCarListSuccess.
        findViewById<RecyclerView>(R.id.recyclerview_car_plate)?.adapter = mAdapter
        //车辆绑定操作。
        mAdapter?.setOnItemClickListener(object : UpdatePlateAdapter.OnRecyclerViewItemClickListener {
            override fun titlePlate(CarPlate: String) {}
            override fun onItemClick(view: View, data: CarInfo) {
                val technicianId = data.currentTechnicianId
                val carPlate = data.carPlate
                // A positive technician id means the car already has a technician, so the dialog
                // asks for a forced bind; on confirm, both branches send the same bind request.
                if (technicianId > 0) {
                    //车辆被别人绑定了，需要强制绑定。
                    val title = "车辆-$carPlate <font color='#FFA52F'>已经被其他技师绑定</font> 是否强制绑定该车"
                    WarningDialog("重新选择", "强制绑定").showDialog(this@UpdateCarNoActivity, "警告", title, false, true, object :
                        WarningDialog.IDialogClick {
                        override fun onClick(view: View?) {
                            presenter?.BindingCar(data)
                        }
                    }, object : WarningDialog.IDialogClick {
                        // The second callback does nothing, so no request is sent.
                        override fun onClick(view: View?) {}
                    })
                } else {
                    WarningDialog("否", "是").showDialog(
                        this@UpdateCarNoActivity, "警告", ResUtils.getString(
                            R.string.dialog_binding_title2, carPlate
                        ), false, true, object : WarningDialog.IDialogClick {
                            override fun onClick(view: View?) {
                                presenter?.BindingCar(data)
                            }
                        }, object : WarningDialog.IDialogClick {
                            override fun onClick(view: View?) {}
                        })
                }
            }
        })
        //车牌号列表。
        presenter?.getCarList()
    }

    /**
     * 车牌号列表获取成功
     */
    private fun getCarListSuccess(carlist: List<CarListInfo>) {
        mBindList.clear()
        val size = carlist.size
        for (i in 0 until size) {
            val info = CarInfo()
            info.carPlate = carlist[i].carNo
            info.busyFlag = false
            info.workStatus = carlist[i].workStatus
            info.currentTechnicianId = carlist[i].currentTechnicianId
            info.id = carlist[i].id
            // A technician id of zero or below counts as unbound.
            if (info.currentTechnicianId > 0L) {
                mBindList.add(info)
            } else {
                mUnboundList.add(info)
            }
        }
        // Bound cars are collected separately and appended here, so every unbound car comes first;
        // for example, unbound B with bound A and C loads as B, A, C.
        mUnboundList.addAll(mBindList)
        mAdapter?.setData(mUnboundList)
        // An empty result hides the list and shows the no-data view in its place.
        if (mUnboundList.size > 0) {
            findViewById<LinearLayout>(R.id.ll_View_no_data)?.visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerview_car_plate)?.visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.recyclerview_car_plate)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_View_no_data)?.visibility = View.VISIBLE
        }
    }

    /**
     * 车辆绑定成功。
     */
    private fun onBindingCarSuccess(carPlate: String?) {
        // An empty plate skips the header update and the event, but the screen still closes.
        if (!TextUtils.isEmpty(carPlate)) {
            findViewById<TextView>(R.id.tv_text_plate)?.text = carPlate
            //发送消息
            EventBusUtils.post(HomeMessageEvent(7, carPlate))
        }
        finish()
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onSuccess(status: Int, msg: String?, data: Any?, type: String?) {
        // Results are routed by the request path passed in type; other paths and null data are
        // ignored.
        when (type) {
            "/car/car-list" ->{
                if (data != null) {
                    // The cast is unchecked, so data must be a list of CarListInfo for this path.
                    this.getCarListSuccess(data as List<CarListInfo>)
                }
            }

            "/car/binding-car" -> {
                if (data != null) {
                    this.onBindingCarSuccess(data as String?)
                }
            }
        }
    }
}
