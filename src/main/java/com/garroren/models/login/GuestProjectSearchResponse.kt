/*
 * Wraps a guest project search reply: a result string plus its GuestProjectSearchInfo payload.
 */
package com.garroren.models.login

data class GuestProjectSearchResponse (val result: String
                                                  , val return_data: GuestProjectSearchInfo )
