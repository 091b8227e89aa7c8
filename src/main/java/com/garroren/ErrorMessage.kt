/*
 * Wraps one nullable error text in an immutable value.
 */
package com.garroren

/**
 * As a data class, equality and hashing compare err_message, including null.
 */
data class ErrorMessage(
        val err_message: String?
)
