/*
 * Shows a reward's fragment-collection progress and lets the user claim it by sending contact
 * details. On each resume it reads an int id from the arguments, asks PhoneViewModel for the
 * reward detail, stores it in entity and redraws the poster, the grid of per-fragment counts and
 * the exchange button state. Tapping the exchange button opens ExchangeContactDialog, whose text
 * watchers copy the trimmed name, phone and address into fields and re-check whether submit may be
 * enabled. Submit closes the dialog and sends exchangeReward using the id of the stored entity.
 */
package com.caldavio.wifi.ui.fragment

import com.caldavio.wifi.base.BaseFragment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.wifi.R
import com.caldavio.wifi.databinding.DialogExchangeContactBinding
import com.caldavio.wifi.databinding.FragmentFragExchangeBinding
import com.caldavio.wifi.model.bean.FragExchangeBean
import com.caldavio.wifi.model.bean.FragmentDataExchange
import com.caldavio.wifi.ui.dialog.ExchangeContactDialog
import com.caldavio.wifi.utils.CommonUtil
import com.caldavio.wifi.utils.loadUriImgInFragment
import com.caldavio.wifi.viewmodel.PhoneViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

@AndroidEntryPoint(BaseFragment::class)
class FragExchangeFragment: Hilt_FragExchangeFragment<FragmentFragExchangeBinding>(),View.OnClickListener{
    /**
     * Last reward detail loaded by fetchData; while it is null, updateUi returns early and the
     * submit handler sends nothing.
     */
    var entity: FragExchangeBean? = null

    /**
     * Lays the fragment grid out in five columns per row.
     */
    private val layoutManger: GridLayoutManager by lazy {
        GridLayoutManager(context, 5)
    }

    /**
     * updateUi clears and refills this same instance in place, then calls notifyDataSetChanged on
     * the adapter built from it.
     */
    val list: MutableList<FragmentDataExchange> by lazy {
        arrayListOf<FragmentDataExchange>()
    }
    private val phoneViewModel: PhoneViewModel by viewModels()
    private val exchangeContactDialog by lazy {
        ExchangeContactDialog()
    }

    val adapter: BaseQuickAdapter<FragmentDataExchange, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<FragmentDataExchange, BaseViewHolder>(
            R.layout.item_frag_exchange,
            list
        ) {
            /**
             * Each cell shows the fragment name and its progress; for example haveCount 2 and
             * mustCount 5 display as "2/5".
             */
            override fun convert(holder: BaseViewHolder, item: FragmentDataExchange) {
                holder.setText(R.id.tv_frag_name, item.name)
                holder.setText(R.id.tv_frag_count, "${item.haveCount}/${item.mustCount}")
            }
        }
    }

    /**
     * Hold the latest trimmed text of the dialog's three inputs. The text watchers write them, and
     * both changeBtSubmitState and the exchange request read them. As fields they keep their
     * values after the dialog closes.
     */
    var et_name = ""
    var et_phone = ""
    var et_address = ""
    /**
     * Submit is enabled only when name and address are non-empty and the phone is non-empty and
     * passes CommonUtil.isMobileExact. For example, a filled name and address with an empty phone
     * leave it disabled. A null binding makes both branches no-ops.
     */
    private fun changeBtSubmitState(dialogBinding: DialogExchangeContactBinding?) {
        if (et_phone.isNotEmpty() && CommonUtil.isMobileExact(et_phone) &&
            et_name.isNotEmpty() && et_address.isNotEmpty()
        ) {
            dialogBinding?.tvSubmit?.isEnabled = true
        } else {
            dialogBinding?.tvSubmit?.isEnabled = false
        }
    }

    /**
     * Dismisses only when the dialog exists and is showing, so a call while it is closed does
     * nothing.
     */
    private fun dismissContactDialog() {
        if (exchangeContactDialog.dialog?.isShowing == true) {
            exchangeContactDialog.dismiss()
        }
    }

    private fun fetchData() {
        lifecycleScope.launch {
            // With null arguments the coroutine ends without a request. Bundle.getInt returns 0
            // when the key is absent from a present bundle.
            val id = arguments?.getInt("key_int") ?: return@launch
            val response = phoneViewModel.getExchangeRewardDetail(
                id.toString()
            )
            // A null response or null data leaves the current screen untouched.
            response?.data?.let {
                onFetchDataSuccess(
                    it
                )
            }
        }
    }

    private fun onFetchDataSuccess(fragExchangeBean: FragExchangeBean) {
        entity=fragExchangeBean
        updateUi()
    }

    private fun updateUi() {
        // Both the view binding and a loaded entity are required; if either is missing, nothing is
        // drawn.
        val binding = binding ?: return
        val fragExchangeBean = entity?: return
        binding.ivPoster.loadUriImgInFragment(this,fragExchangeBean.placardUrl)
        list.clear()
        list.addAll(fragExchangeBean.fragmentDatas)
        // For fragments at 1/1, 2/2 and 0/3, completeList holds 2 entries, fewer than 3, so the
        // button is disabled. An empty fragment list gives 0 >= 0 and enables it.
        val completeList = list.filter {
            it.haveCount >= it.mustCount
        }
        // Exchange is only possible once every fragment has been collected
        if(completeList.size >= list.size){
            binding.tvFragExchange.isEnabled = true
            binding.tvFragExchange.setBackgroundResource(R.mipmap.ic_bg_exchange)
        } else {
            binding.tvFragExchange.isEnabled = false
            binding.tvFragExchange.setBackgroundResource(R.drawable.bg_button_state)
        }
        // A full refresh is used because the whole list is replaced.
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds an empty full-width frame 15dp tall, used as a spacer below the grid.
     */
    fun getFootView():View{
        return FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AutoSizeUtils.dp2px(context,15f))
        }
    }

    override fun initData() {
        super.initData()
        val binding = binding ?: return
        initCommonTitle(binding.includeHeader,getString(R.string.title_frag_exchange), true)
        binding.rvList.layoutManager = layoutManger
        // The footer is added before the adapter is attached to the RecyclerView.
        adapter.addFooterView(getFootView())
        binding.rvList.adapter = adapter
        binding.tvFragExchange.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_frag_exchange -> {
                activity?.apply {
                    // The block receives the dialog's binding as it, and that binding wires the
                    // three inputs and both buttons.
                    exchangeContactDialog.show(supportFragmentManager) {
                        it.etName.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {

                            }

                            // Each watcher stores its field and then re-evaluates submit state
                            // against all three current values.
                            override fun afterTextChanged(s: Editable?) {
                                et_name = s.toString().trim()
                                changeBtSubmitState(it)
                            }
                        })
                        it.etPhoneNum.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                et_phone = s.toString().trim()
                                changeBtSubmitState(it)
                            }
                        })
                        it.etDestinationAddress.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                et_address = s.toString().trim()
                                changeBtSubmitState(it)
                            }
                        })
                        // The dialog closes before the request is made. If entity is null, nothing
                        // is sent. Only a result whose isSuccess is true shows a toast.
                        it.tvSubmit.setOnClickListener {
                            exchangeContactDialog.dismiss()
                            entity?.let { bean->
                                lifecycleScope.launch {
                                    val baseEntity = phoneViewModel.exchangeReward(
                                        bean.id.toString(),
                                        username = et_name,
                                        mobile = et_phone,
                                        address = et_address
                                    )
                                    if(baseEntity?.isSuccess == true){
                                        CommonUtil.showToast(getString(R.string.exchange_success))
                                    }
                                }
                            }
                        }

                        // Closes the dialog and keeps the typed values in the fields.
                        it.ivDissmis.setOnClickListener {
                            exchangeContactDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so the counts update after the user returns to this screen.
        fetchData()
    }
}
