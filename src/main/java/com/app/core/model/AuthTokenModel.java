/*
 * Holds the OAuth2-style token fields (access_token, token_type, refresh_token, expires_in, scope)
 * plus user flags and profile objects, with Lombok @Data generating accessors, equals, hashCode
 * and toString.
 */
package com.app.core.model;

import lombok.Data;

@Data
public class AuthTokenModel {
    private String access_token;
    private String token_type;
    private String refresh_token;
    private String expires_in;
    private String scope;
    private String license;
    private String isStudentPotential;
    private String userType;
    private String isExistStudent;
    private String userId;
    private String jti;
    private String username;
    /**
     * Primitive boolean, so it defaults to false and Lombok generates isStudent() rather than
     * getStudent(), unlike the String flags above.
     */
    private boolean student;
    private UserInfoModel userInfo;
    private TeachInfoModel teacherInfo;
}
