/*
 * Defines a mutable list type holding AppealServiceCategoryItem elements.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

class AppealServiceCategory : ArrayList<AppealServiceCategoryItem>()
