/*
 * Drives the app's HTTP endpoints through MockMvc inside a full Spring Boot context, asserting on
 * response bodies and status codes rather than calling controllers directly. Local helpers build
 * requests in the content type each endpoint expects.
 */
package com.example.demo.controller

import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.http.MediaType
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.get
import org.springframework.test.web.servlet.post

@SpringBootTest
@AutoConfigureMockMvc
class ControllerTest(@Autowired val mvc: MockMvc) {
    @Test
    fun index() {
        mvc.get("/").andExpect { content { string("Hello World") } }
        mvc.post("/index").andExpect { content { string("Hello World") } }
    }

    @Test
    fun urlencoded() {
        val url = "/application/x-www-form-urlencoded"
        // Fields are named by position, so post("a", "b") sends parameter1=a and parameter2=b.
        fun post(vararg fields: String) = mvc.post(url) {
            contentType = MediaType.APPLICATION_FORM_URLENCODED
            fields.forEachIndexed { i, value -> param("parameter${i + 1}", value) }
        }
        // Spring's json() matcher is lenient by default, so extra response fields pass and only
        // listed keys are checked.
        post("a", "b").andExpect { content { json("""{"Method":"POST","Content-Type":"application/x-www-form-urlencoded","Parameter1":"a","Parameter2":"b"}""") } }
        // An omitted second field must still come back, as an explicit null.
        post("a").andExpect { content { json("""{"Parameter1":"a","Parameter2":null}""") } }
        // A GET without the form content type must be rejected with 415.
        mvc.get(url).andExpect { status { isUnsupportedMediaType() } }
    }

    @Test
    fun json() {
        fun post(body: String) = mvc.post("/application/json") { contentType = MediaType.APPLICATION_JSON; content = body }
        post("""{"parameter1":"x","parameter2":2}""").andExpect { content { json("""{"Method":"POST","Parameter1":"x","Parameter2":2}""") } }
        post("""{"parameter1":"x"}""").andExpect { content { json("""{"Parameter1":"x","Parameter2":null}""") } }
        // A JSON array where an object is expected must yield 400.
        post("[1]").andExpect { status { isBadRequest() } }
    }
}
