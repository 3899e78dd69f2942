/*
 * Shows a two-tab record screen whose pages are either frag-gains or gold-gains history fragments,
 * picked by the "key_boolean" intent extra. initData fills tabTitles and the fragments map in the
 * same order and picks the screen title. It then attaches MainAdapter and a TabLayoutMediator that
 * looks up each tab's text by position. The adapter is lazy and wraps this same map, so it must
 * not be read before the map is filled.
 */
package com.caldavio.wifi.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.caldavio.foot.ui.fragment.tab.FragGainsHistoryFragment
import com.caldavio.foot.ui.fragment.tab.GoldGainsHistoryFragment
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseActivity
import com.caldavio.wifi.databinding.ActivityTabRecordBinding
import com.caldavio.wifi.ui.adapter.MainAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TabRecordActivity:Hilt_TabRecordActivity<ActivityTabRecordBinding>(){
    /**
     * A missing extra defaults to true, which selects the frag tabs rather than the gold ones.
     */
    val isFromFragClick: Boolean by lazy { intent.getBooleanExtra("key_boolean", true) }

    /**
     * The mediator reads this list by pager position, so its order must match the fragment keys.
     */
    val tabTitles: MutableList<String> by lazy { mutableListOf() }

    //视图页容器
    val vpAdapter: MainAdapter by lazy { MainAdapter(this, fragments) }

    /**
     * These are the pager positions that MainAdapter looks up in fragments, so they must stay 0
     * and 1.
     */
    companion object {
        const val INDEX_GAINS = 0
        const val INDEX_EXCHANGE = 1
    }

    //存放Fragment的数据源，主要是给适配器使用
    private val fragments: MutableMap<Int, Fragment> = mutableMapOf()

    /**
     * Each branch fills both tabs at INDEX_GAINS and INDEX_EXCHANGE before the adapter is attached,
     * so the pager never sees a gap in the keys.
     */
    override fun initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding?.apply {
              val titleName=  if (isFromFragClick){
                    tabTitles.add(getString(R.string.frag_gains_record))
                    tabTitles.add(getString(R.string.frag_exchange_record))
                    // Both tabs use the same fragment class; the gains tab gets "key_boolean" true
                    // and the exchange tab gets false.
                    fragments[INDEX_GAINS] = FragGainsHistoryFragment().apply {
                        arguments = Bundle().also { it.putBoolean("key_boolean",true) }
                    }
                    fragments[INDEX_EXCHANGE] = FragGainsHistoryFragment().apply {
                        arguments = Bundle().also {
                            it.putBoolean("key_boolean", false)
                        }
                    }
                    getString(R.string.frag_record)
                }else{
                    tabTitles.add(getString(R.string.gold_gains_record))
                    tabTitles.add(getString(R.string.gold_exchange_record))
                    fragments[INDEX_GAINS] = GoldGainsHistoryFragment().apply {
                        arguments = Bundle().also { it.putBoolean("key_boolean",true) }
                    }
                    fragments[INDEX_EXCHANGE] = GoldGainsHistoryFragment().apply {
                        arguments = Bundle().also {
                            it.putBoolean("key_boolean", false)
                        }
                    }
                    getString(R.string.golds_record)
                }
                initCommonTitle(includeHeader,titleName)
                // Reading vpAdapter here creates it for the first time, around the map that was
                // just filled.
                vpContainer.adapter = this@TabRecordActivity.vpAdapter
                // Each tab takes tabTitles[position], so this list needs at least as many entries
                // as the adapter has items.
                TabLayoutMediator(tablayout, vpContainer){ tab, position ->
                    tab.text = tabTitles[position]
                }.attach()
            }
    }
}
