/*
 * Extends BaseLoginViewModel; loginWithParams takes a parameter map and has an empty body.
 */
package com.daldero.library.login.viewmodel

/**
 * 登陆的viewModel
 */
class LoginViewModel : BaseLoginViewModel() {

    fun loginWithParams(map: Map<String, Any?>) {
    }
}
