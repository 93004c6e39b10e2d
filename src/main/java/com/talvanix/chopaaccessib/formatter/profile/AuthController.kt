/*
 * An empty class that only nests the member-free interface CombinerBase.
 */
package com.talvanix.chopaaccessib.formatter.profile

class AuthController {
    interface CombinerBase
}
