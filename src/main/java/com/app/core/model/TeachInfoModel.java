/*
 * No fields are declared, so @Data produces no accessor methods.
 */
package com.app.core.model;

import lombok.Data;

@Data
public class TeachInfoModel {
}
