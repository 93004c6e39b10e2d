package com.m1.d

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.a1.p.major.dialog.PrivacyPolicyDialog
import unnamed.AdSdkManager
import unnamed.ConfigHolder5
import unnamed.FragmentTabAdapter
import unnamed.ListItem
import unnamed.TabPagerBinding

/**
 * The main screen: the app's tab pages under the tab bar. At the first start the privacy consent comes first;
 * the ads start once it is answered.
 */
class WebPageHandler : AppCompatActivity() {

    lateinit var binding: TabPagerBinding

    @JvmField
    var attached = false

    var fragmentList = ArrayList<ListItem>()

    private lateinit var adapter: FragmentTabAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = FragmentTabAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        attached = true
        if (ConfigHolder5.getStore().isAgreed()) {
            AdSdkManager.start()
        } else {
            PrivacyPolicyDialog(this).showWithAction { AdSdkManager.start() }
        }
    }

    override fun onDestroy() {
        attached = false
        super.onDestroy()
    }

    fun setFragments(list: ArrayList<ListItem>) {
        fragmentList = list
        adapter.pages = list
        adapter.notifyDataSetChanged()
    }
}
