package com.caldavio.wifi.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.caldavio.wifi.R
import com.caldavio.wifi.databinding.IncludeCommonTitleBinding
import com.caldavio.wifi.utils.inflateBindingWithGeneric
import com.caldavio.wifi.utils.setPaddingSmart
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Fragment base: inflates the binding named by the type argument, wires the page's
 * SmartRefreshLayout (id srl) to onRefreshData, then calls initData once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    var binding: VB? = null

    private var srl: SmartRefreshLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBindingWithGeneric(this, inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up by id in any page layout; a page without an srl view gets null and no refresh
        // listener.
        srl = view.findViewById(R.id.srl)
        srl?.setOnRefreshListener { onRefreshData() }
        // initData runs after the listener is set, and again each time the view is recreated.
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cleared with the binding so nothing here holds the destroyed view.
        srl = null
    }

    open fun initData() {}

    /**
     * Called when the user pulls the page's refresh layout.
     */
    open fun onRefreshData() {}

    /**
     * Ends both the refresh and the load-more states; does nothing when the layout has no srl.
     */
    fun finishRefreshAndLoadMore() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
    }

    /**
     * Same as BaseActivity.initCommonTitle; back finishes the hosting activity.
     */
    fun initCommonTitle(
        includeBinding: IncludeCommonTitleBinding,
        title: String,
        isHideLine: Boolean = false,
        @DrawableRes backRes: Int? = null
    ) {
        includeBinding.clCommonTitleContainer.setPaddingSmart()
        includeBinding.ivCommonBack.setOnClickListener {
            // Finishes the whole hosting activity, not only this fragment.
            activity?.finish()
        }
        if (backRes != null) {
            includeBinding.ivCommonBack.setImageResource(backRes)
        }
        includeBinding.tvCommonTitle.text = title
        includeBinding.viewLineCommon.visibility = if (isHideLine) View.GONE else View.VISIBLE
    }

    /**
     * Observes with the view's lifecycle, so updates stop when the view is destroyed.
     */
    fun <T> observe(liveData: LiveData<T>, block: (T?) -> Unit) {
        // Call only between onCreateView and onDestroyView, because viewLifecycleOwner throws
        // outside that span.
        liveData.observe(viewLifecycleOwner) { block(it) }
    }

    /**
     * Receiver form of observe, with the same lifecycle rule.
     */
    fun <T> LiveData<T>.observeInView(block: (T?) -> Unit) = observe(this, block)
}
