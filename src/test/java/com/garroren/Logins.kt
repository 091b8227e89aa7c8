package com.garroren

/** From the app's first start through the login (and the first login's notification tutorial) to the main screen. */
fun PhoneTest.toMain(mail: String, password: String = mail.substringBefore("@") + "1234") {
    toLogin()
    login(mail, password)
    phone.tap("btn_allow_notification")
    phone.permit(true)
    on(MainActivity::class.java)
}

/** From the app's first start to the main screen as a guest (no account). */
fun PhoneTest.toMainAsGuest() {
    toLogin()
    phone.tap("home_icon_button")
    on(MainActivity::class.java)
}
