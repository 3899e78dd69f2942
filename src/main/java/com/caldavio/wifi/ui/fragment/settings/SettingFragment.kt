/*
 * Builds the settings screen as a fixed list of six rows, each tagged with one of the companion
 * flags. The lazy datas list feeds the lazy adapter, which draws an arrow or a switch for each
 * row. initData registers both click listeners and attaches the adapter to rvList. A row tap is
 * routed by its flag to AppNavigator, and a tap on the switch helper view flips the notification
 * state and stores it through KvUtil.
 */
package com.caldavio.wifi.ui.fragment.settings

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.wifi.AppNavigator
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.constants.BaseNameConstants
import com.caldavio.wifi.constants.BaseProtocolUrlConstants
import com.caldavio.wifi.constants.PageType
import com.caldavio.wifi.databinding.FragmentSettingBinding
import com.caldavio.wifi.model.bean.SettingItemBean
import com.caldavio.wifi.utils.KvUtil

class SettingFragment : BaseFragment<FragmentSettingBinding>(), OnItemClickListener,
    OnItemChildClickListener {
    /**
     * Rows are identified by these flags, not by position, so both click handlers keep working if
     * datas is reordered.
     */
    companion object {
        const val BIND_MOBILE = 0
        const val SERVICE_INFO = 1
        const val NOTIFICATION = 2
        const val USER_POLICY = 3
        const val USER_FEEDBACK = 4
        const val PRIVACY_POLICY = 5
    }

    val datas: MutableList<SettingItemBean> by lazy {
        // Read once, on the first access of datas, with true passed as the fallback value.
        val isNotificationOn = KvUtil.decodeBoolean(BaseNameConstants.KEY_IS_NOTIFICATION_ON, true)
        mutableListOf(
            SettingItemBean(R.string.bindmobile, BIND_MOBILE),
            SettingItemBean(R.string.serviceinfo, SERVICE_INFO),
            SettingItemBean(R.string.notification, NOTIFICATION, true, isNotificationOn),
            SettingItemBean(R.string.user_policy, USER_POLICY),
            SettingItemBean(R.string.user_feedback, USER_FEEDBACK),
            SettingItemBean(R.string.privacy_policy, PRIVACY_POLICY)
        )
    }
    val adapter: BaseQuickAdapter<SettingItemBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<SettingItemBean, BaseViewHolder>(
            R.layout.view_setting_item,
            datas
        ) {
            /**
             * Views are recycled, so both branches set the visibility of the arrow, the switch and
             * the helper. Skipping one would leave a row showing the controls of the row drawn
             * there before. Only the NOTIFICATION entry is built with isShowOffOn true.
             */
            override fun convert(holder: BaseViewHolder, item: SettingItemBean) {
                holder.setText(R.id.tv_setting_name, getString(item.stringRes))
                if (item.isShowOffOn) {
                    holder.getView<ImageView>(R.id.iv_setting_arrow_right).visibility = View.GONE
                    holder.getView<Switch>(R.id.switch_setting).run {
                        isChecked = item.isOn
                        visibility = View.VISIBLE
                    }
                    holder.getView<TextView>(R.id.tv_switch_helper).visibility = View.VISIBLE
                } else {
                    holder.getView<ImageView>(R.id.iv_setting_arrow_right).visibility = View.VISIBLE
                    holder.getView<Switch>(R.id.switch_setting).visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_switch_helper).visibility = View.GONE
                }

            }

        }

    }

    override fun initData() {
        super.initData()
        binding?.run {
            initCommonTitle(includeHeader, getString(R.string.settings))
            // tv_switch_helper is the only child click target registered, so the adapter reports
            // no child clicks for the Switch widget itself.
            adapter.addChildClickViewIds(R.id.tv_switch_helper)
            adapter.setOnItemChildClickListener(this@SettingFragment)
            adapter.setOnItemClickListener(this@SettingFragment)
            rvList.adapter = adapter
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //只存储推送开关状态
        if (datas[position].flag == NOTIFICATION) {
            datas[position].isOn = !datas[position].isOn
        }
        // Rebinding runs convert again for this row, which sets the Switch's isChecked from the
        // new isOn.
        adapter.notifyItemChanged(position)
        // The write happens after the toggle, so the stored key matches what the switch now shows,
        // and datas reads it back the next time it is built.
        KvUtil.encodeBoolean(BaseNameConstants.KEY_IS_NOTIFICATION_ON, datas[position].isOn)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // NOTIFICATION has no branch, so a tap on that row outside its helper does nothing. The
        // toggle happens only in onItemChildClick.
        when (datas[position].flag) {
            BIND_MOBILE -> {
                AppNavigator.navigation(
                    activity,
                    PageType.BindMoblilephone.redirectUrl,
                    PageType.BindMoblilephone.type
                )
            }
            SERVICE_INFO -> {
                AppNavigator.navigation(
                    activity,
                    PageType.CustomerService.redirectUrl
                )
            }
            // Policy rows open a fixed protocol URL as an Href page, passing an empty Bundle and
            // the row's own title string.
            USER_POLICY -> {
                AppNavigator.navigation(
                    activity,
                    BaseProtocolUrlConstants.USE_POLICY,
                    PageType.Href.type,
                    Bundle(),
                    getString(R.string.user_policy)
                )

            }
            USER_FEEDBACK -> {
                AppNavigator.navigation(
                    activity,
                    PageType.UserFeedBack.redirectUrl,
                    PageType.UserFeedBack.type
                )
            }
            PRIVACY_POLICY -> {
                AppNavigator.navigation(
                    activity,
                    BaseProtocolUrlConstants.PRIVATE_POLICY,
                    PageType.Href.type,
                    Bundle(),
                    getString(R.string.privacy_policy)
                )
            }
        }
    }

}
