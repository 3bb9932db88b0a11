package retain

import com.base.subscribe.base.SubBasePaySuccessDialog

/** The plans page's purchase-success dialog. */
class PaySuccessDialog : SubBasePaySuccessDialog()
