package com.garroren.models.conversion

/**
 * Return data class - Delete complete data.
 */
data class DeleteCompleteDataInfo(
        val err_message: String
)
