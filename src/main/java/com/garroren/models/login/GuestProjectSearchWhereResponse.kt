/*
 * Wraps a where-list reply: a result string plus its GuestProjectSearchWhereInfo payload.
 */
package com.garroren.models.login

data class GuestProjectSearchWhereResponse (val result: String
                                                    , val return_data: GuestProjectSearchWhereInfo )
