/*
 * Error variant of ApiResponse that carries only a readable error message.
 */
package co.jp.lanvonor.data.network

data class ApiErrorResponse<T>(val errorMessage : String) : ApiResponse<T>()
