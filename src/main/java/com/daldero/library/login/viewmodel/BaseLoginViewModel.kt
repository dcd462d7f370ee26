package com.daldero.library.login.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the login library's view models.
 */
open class BaseLoginViewModel : ViewModel()
