package http

/** The request annotations the API interfaces use: Retrofit's, under the names the code gives. */
typealias HttpGet = retrofit2.http.GET
typealias HttpPost = retrofit2.http.POST
typealias QueryParam = retrofit2.http.Query
typealias BodyParam = retrofit2.http.Body
