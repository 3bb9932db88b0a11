/*
 * Gson type token that keeps the generic type BaseResponse<User> so JSON can be parsed into it.
 */
package com.tools.pay;

import com.google.gson.reflect.TypeToken;
import com.tools.pay.entity.User;
import com.tools.pay.net.BaseResponse;

public final class UserResponseType extends TypeToken<BaseResponse<User>> {
}
