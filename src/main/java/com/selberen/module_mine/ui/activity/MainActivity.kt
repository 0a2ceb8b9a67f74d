/*
 * Shows MineFragment as this activity's content, placing a new instance in the mine_frag container
 * once the layout is set.
 */
package com.selberen.module_mine.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selberen.module_mine.R
import com.selberen.module_mine.ui.fragment.mine.MineFragment

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mine_activity_main)
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = MineFragment()
        // The replace runs on each onCreate, even when saved state is restored.
        transaction.replace(R.id.mine_frag, fragment)
        transaction.commit()
    }
}
