/*
 * Screen whose layout binding is inflated lazily on first access, which onCreate triggers after
 * super.onCreate when it sets the content view.
 */
package com.dalralia.gen_procuratura.main.auth

import android.os.Bundle
import com.dalralia.gen_procuratura.base.BaseActivity
import com.dalralia.gen_procuratura.databinding.ActivityAuthBinding

class AuthActivity : BaseActivity() {

    private val binding by lazy {
        ActivityAuthBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
