package phonelogin.report

/** Reports the phone login's events; the login listener (LoginListener2) does that here. */
interface PhoneLoginReporter
