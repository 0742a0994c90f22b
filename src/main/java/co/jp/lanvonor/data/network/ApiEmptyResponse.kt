/*
 * An ApiResponse that carries neither a body nor a link header.
 */
package co.jp.lanvonor.data.network

class ApiEmptyResponse<T> : ApiResponse<T>()
