package com.melvevia.ozzyrechargenew.com.Api.Object;

/**
 * One KYC document of UpdateKycResponse; nothing reads its fields yet.
 */
public class UserDox {
}
