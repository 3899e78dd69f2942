/*
 * Shows the invite-friends screen and keeps its invitation count current. initData pads the title
 * bar, makes the back button finish the activity, sends invite clicks to the share page and
 * observes mineViewModel.datas to reveal and fill the count text. Each onResume launches
 * mineViewModel.center() in lifecycleScope, so the count can refresh whenever the screen returns
 * to the foreground.
 */
package com.caldavio.wifi.ui.fragment

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.caldavio.wifi.AppNavigator
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.constants.PageType
import com.caldavio.wifi.databinding.FragmentInviteFriendsBinding
import com.caldavio.wifi.utils.setDartTheme
import com.caldavio.wifi.utils.setPaddingSmart
import com.caldavio.wifi.viewmodel.MineViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class InviteFriendsFragment : Hilt_InviteFriendsFragment<FragmentInviteFriendsBinding>(), View.OnClickListener {

    val mineViewModel: MineViewModel by viewModels()

    override fun initData() {
        super.initData()
        setDartTheme(this, false)
        // Without a binding nothing is wired and no observer is registered.
        val rootView: FragmentInviteFriendsBinding = binding ?: return
        rootView.llContainerTitle.setPaddingSmart()
        rootView.ivCommonBack.setOnClickListener { activity?.finish() }
        rootView.tvInviteFriends.setOnClickListener(this)
        mineViewModel.datas.observeInView {
            // A null value leaves the count view as it was, hidden until first data arrives.
            it?.let { bean ->
                rootView.tvInviteFriendsCount.isVisible = true
                rootView.tvInviteFriendsCount.text =
                    String.format(getString(R.string.invite_friends_count), bean.invitationCount)
            }
        }
    }

    //强制刷新接口数据
    private fun fetchData() {
        lifecycleScope.launch {
            mineViewModel.center()
        }
    }

    /**
     * Only tvInviteFriends registers this listener, so v is not checked.
     */
    override fun onClick(v: View?) {
        AppNavigator.navigation(activity, PageType.SHARE.redirectUrl)
    }

    override fun onResume() {
        super.onResume()
        fetchData()
    }
}
