/*
 * Wraps a v1 mypage reply as a result string plus optional data.
 */
package com.garroren.models

data class MyPageV1Response(
  val result: String,
  val return_data: MyPageV1Data?
)
