/*
 * Carries one error message string as an immutable data value.
 */
package com.garroren.models.conversion

data class CVStartInfo(
   val err_message: String
)
