package com.callaren.phonelogin.data

/** Marks the phone login module's pages and beans. */
interface Bean
