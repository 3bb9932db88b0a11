package com.xhroi.report.sdk

import androidx.appcompat.app.AppCompatActivity

/** The report SDK's upgrade page; its close finishes it (MultiActionClickListener's other case). */
class AppUpgradeActivity : AppCompatActivity()
