/*
 * Typed list of category items, giving Gson a concrete element type to deserialize into.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

class ServiceCategoryModel : ArrayList<ServiceCategoryModelItem>()
