package com.android.cloudmodule.aws

/**
 * errorType is the string that ends up in CognitoHelper.ErrorDetail.errorType; for most entries it
 * equals the constant's own name.
 */
enum class AwsErrorCodes(val errorType: kotlin.String) {
    GeneralError("GeneralError"),
    UserNotFoundException("UserNotFoundException"),
    PasswordResetRequiredException("PasswordResetRequiredException"),
    NotAuthorizedException("NotAuthorizedException"),
    UserNotConfirmedException("UserNotConfirmedException"),
    ExpiredTokenException ("ExpiredTokenException"),
    UsernameExistsException("UsernameExistsException"),
    UnencryptedAWSPassword("UnencryptedAWSPassword"),
    LimitExceededException ("LimitExceededException"),
    TooManyFailedAttemptsException("TooManyFailedAttemptsException"),
    ExpiredCodeException("ExpiredCodeException"),
    UserLambdaValidationException("UserLambdaValidationException"),
    CodeMismatchException("CodeMismatchException"),
    InvalidParameterException("InvalidParameterException"),
    CognitoInternalErrorException("CognitoInternalErrorException"),
    SecurityException("SecurityException"),
    /**
     * This value is message text, not a type name: CognitoHelper compares exception messages
     * against it, so editing it changes that mapping.
     */
    NOTAUTENTICATEDERROR("User is not authenticated"),
    EC_ACP_AWS_UNABLE_TO_FETCH_INFORMATION("Unable to fetch information"),
    /**
     * Its string starts in lowercase, unlike its constant name.
     */
    ResourceNotFoundException("resourceNotFoundException");
}
