package com.galrenex.advskills_re.trigger

/**
 * When a SendPlayerDataTrigger's data goes from the client to the server.
 */
enum class SendTime { USE }
